/*
 * Runs a game's forum screen. It reads a game id from the launch intent, then starts three
 * independent requests: function entries, forum columns and game detail. Their callbacks fill a
 * function-entry list, a pager of four PostFragment tabs, and a header with follow, download,
 * share and group-chat actions. Most click handlers read the loaded gameDetail, so before it
 * arrives they either return early or pass null fields. sortIndex follows the selected page and
 * indexes sortTypes, which the sort popup rewrites for the active tab. Follow changes are posted
 * and received under event code 130300.
 */
package com.aldano.star.main.forum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette
import app.network2.ApiManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.event.EventDispatcher
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.bean.DownloadTaskExtraInfo
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.bean.HomeFunctionListResultBean
import com.aldano.star.bean.JoinChatGroupBean
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.ActivityForumBinding
import com.aldano.star.main.forum.child.HomeFuncAdapter
import com.aldano.star.main.game.detail.GameDetailEntity
import com.aldano.star.main.game.search.SearchActivity
import com.aldano.star.main.publish.PublishActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.aldano.star.utils.addOnPageSelected
import com.umeng.socialize.UMShareAPI
import app.common.DisplayFormatter
import app.common.JumpRouter
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.ui.CommonDialog
import app.cachedata.GameDownloadManager
import zlc.season.rxdownload4.manager.Downloading as DownloadingStatus
import event.Event
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import app.image2.loadUrlDefaults
import app.im.MessageManager
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import app.game.feed.GameDetailMapper
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.forum.sort.PostSortPopup
import app.rx.RxTransformers
import app.settings.AppSettings
import app.network.ToastUtils2

/**
 * 论坛活动页面
 *
 * 功能描述：
 * - 显示游戏论坛的主要内容，包括帖子列表、排序功能
 * - 展示游戏相关的功能入口
 * - 支持下拉刷新
 */
class ForumActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key that start writes the game id under and restoreState reads it back
         * from, so both sides must keep using this one constant.
         */
        const val EXTRA_ID = ""

        /**
         * 启动论坛活动页面
         *
         * @param context 上下文
         * @param gameId 游戏ID
         */
        fun start(context: Context?,gameId:String?) {
            // The launch only happens when the context resolves to an Activity; a null or
            // non-activity context makes the call do nothing, with no error.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                // A null gameId is stored as a null extra, and the activity then sends null as the
                // game id to every request and fragment.
                bundle.putString(EXTRA_ID,gameId)
                ActivityUtils.startActivity(bundle, it, ForumActivity::class.java)
            }

        }
        // 排序弹窗的标签类型常量
        const val TAB_POST:Int = 1
        /**
         * Together with TAB_POST, these are the tab types showSortPopup maps pager positions onto
         * (0 to TAB_POST, 1 to TAB_COMMENT, 2 to TAB_NEW, 3 to TAB_HOT) before handing them to
         * PostSortPopup.
         */
        const val TAB_COMMENT:Int = 2
        const val TAB_NEW:Int = 3
        const val TAB_HOT:Int = 4
    }

    /**
     * 当前页面的ViewBinding实例
     *
     * 注意：使用懒加载，在初始化时自动调用setContentView
     */
    val binding by lazy {
        // Because setContentView runs inside the lazy initializer, the layout is attached on the
        // first access of binding, and every later access reuses the same instance.
        ActivityForumBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Filled from the launch intent in restoreState and used by every load, join and fragment
     * creation. Handlers that use gameDetail?.gid only get a value after the detail has loaded.
     */
    var gameId:String ?= null


    /**
     * 当前显示游戏
     */
    private var gameDetail:GameDetailEntity ?= null

    /**
     * Position of the selected pager page, kept in step by the page-selected listener; it indexes
     * both fragments and sortTypes, so it must stay within 0..3.
     */
    private var sortIndex:Int  = 0

    /** 顶部大图提取出的背景色 */
    private var headerBackgroundColor: Int? = null

    // 功能入口列表适配器
    private val funcAdapter: HomeFuncAdapter = HomeFuncAdapter()
    /**
     * Filled once by setupColumns with four PostFragments in tab order; a non-empty list is what
     * tells setupColumns that the pager already exists.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Tab strip titles, added in the same order as fragments so that the tab at each position
     * belongs to the fragment at that position.
     */
    private val tabTitles: MutableList<String> = ArrayList()
    /**
     * Current sort type per tab, indexed by pager position; the initial entries give each
     * PostFragment its starting sort, and the popup replaces only the active tab's entry.
     */
    private val sortTypes = arrayOf(
        SortType.SORT_PUBLISH,
        SortType.SORT_COMMENT,
        SortType.SORT_COMMENT,
        SortType.SORT_NEW,
    )

    /**
     * Built on the first showSortPopup call. The listener acts only when the chosen sort differs
     * from the active tab's current one, so picking the same option again does not reload the
     * list.
     */
    private val sortPopup: PostSortPopup by lazy {
        PostSortPopup.create(this)
            .setOnSortSelectedListener { sortType ->
                if (sortTypes[sortIndex] != sortType) {
                    sortTypes[sortIndex] = sortType
                    // getOrNull keeps this from throwing before the pager is built; in that case
                    // only sortTypes[0] and the label change, and setupColumns later creates the
                    // first tab with that chosen sort.
                    val fragment = fragments.getOrNull(sortIndex)
                    if (fragment is PostFragment) {
                        fragment.setSortType(sortType.sortType)
                    }
                    refreshSortTextView()
                }
            }
    }


    /**
     * 初始化数据
     *
     * 加载功能入口、版块数据和游戏详情
     */
    override fun initData() {
        super.initData()
        // The three loads run with no ordering between them. Only the function-list callback calls
        // finishRefresh, so the pull-to-refresh spinner stops when that request ends, whatever the
        // other two are doing.
        loadHomeFunctions()
        loadColumns()
        loadGameDetail()

    }

    /**
     * 初始化视图
     *
     * 设置标题栏、点击事件、RecyclerView、Tab布局和ViewPager
     */
    override fun initView() {
        super.initView()

        // 设置状态栏着色
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(
            false
        ).init()


        // 工具栏滑动背景：展开时透明，滑动时渐入
        setupToolbarScroll()

        // Starting backdrop behind the toolbar; bindGameDetail replaces it with a color taken from
        // the header image.
        binding.viewBackground.setBackgroundColor(AppContext.getColor(R.color.color_606770))
        // 设置顶部返回按钮点击事件
        binding.ivBack.setThrottledClickListener {
            finish()
        }


        ( binding.ivMore).setThrottledClickListener {
            // Sharing needs the loaded detail, so until loadGameDetail succeeds the user only sees
            // a loading toast. A loaded detail with null forumShareInfo makes showShareDialog
            // return without showing anything.
            if(gameDetail ==null){
                ToastUtils2.showToast( "正在加载数据...")
                return@setThrottledClickListener
            }
            showShareDialog(gameDetail?.forumShareInfo)
        }

        (binding.tvFollow).setLoginClickListener(this) {
            // onFollowClick decides between follow and unfollow from the cached isFollow value in
            // gameDetail.
            onFollowClick()
        }

        (binding.tvGoToGroupChat).setLoginClickListener(this) {
            onGroupChatClick()
        }

        // 功能入口列表
        binding.recyclerView.setAdapter(funcAdapter)
        binding.treeIndicator.bindRecyclerView(binding.recyclerView)

        //刷新
        binding.refreshSmart.setOnRefreshListener{
            // Refresh reruns all three loads. setupColumns then keeps the existing fragments and
            // refreshes only the visible one. headerBackgroundColor is also kept, so the header
            // color is not extracted again.
            initData()
        }
        // 设置功能项点击事件
        funcAdapter.setOnItemClickListener { _, _, position ->

            val func: HomeFunctionListResultBean? = funcAdapter.getItem(position)
            // Before the detail loads, gameId and gameName are passed as null.
            JumpRouter.jumpByHomeFunction(
                context = this,
                item = func,
                gameId = gameDetail?.gid,
                gameName = gameDetail?.gameName
            )
        }


        // 搜索：标题栏搜索按钮
        binding.ivSearch.setThrottledClickListener {
            // Uses gid from the loaded detail rather than the intent's gameId, so it is null until
            // loadGameDetail succeeds.
            SearchActivity.start(this, gameDetail?.gid)
        }

        // 搜索：点击搜索框
        binding.layoutGameSearch.setThrottledClickListener {
            SearchActivity.start(this, gameDetail?.gid)
        }


        // 排序：点击文字弹出排序弹框
        binding.tvSort.setThrottledClickListener {
            showSortPopup()
        }
        // 排序：点击箭头弹出排序弹框
        binding.ivArrowDown.setThrottledClickListener {
            showSortPopup()
        }

        //发布
        (binding.btPublish).setLoginClickListener(this) {
            // Each of gid, name and icon is null if the detail has not loaded yet.
            PublishActivity.start(this, gameDetail?.gid, gameDetail?.gameName, gameDetail?.icon, null)
        }

        //下载
        binding.ivGameDownload.setThrottledClickListener {
            // true marks the download as started by the user; downloadGame itself returns at once
            // while gameDetail is null.
            downloadGame(true)
        }
    }

    /**
     * 读取启动参数中的游戏ID
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        // The id is read from the launch intent, not from savedInstanceState, so a recreated
        // activity reads the same extra again.
        val bundle = intent

        gameId = bundle.getStringExtra(EXTRA_ID)

    }

    /**
     * Activity结果回调
     *
     * 处理友盟分享结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the Umeng share API so that its share flows can
        // receive their result callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 获取布局资源ID
     *
     * @param savedInstanceState 保存的实例状态
     * @return 布局文件资源ID
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forum
    }

    /**
     * 检查界面是否准备就绪
     *
     * @return 界面准备状态
     */
    override fun isReady(): Boolean {
        return true
    }

    @Keep
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        priority = 100
    )
    /**
     * Delivered on the main thread with priority 100, ahead of lower-priority subscribers for the
     * same event type.
     */
    fun subscribe(event: Event<String>?) {
        if (event == null) return
        when (event.code) {
            // 游戏关注状态变化
            130300 -> {
                // A missing detail counts as "0". While gameDetail is null a "1" event still
                // restyles the button, even though nothing is stored.
                val follow = gameDetail?.isFollow ?:"0"
                if (!event.data.isNullOrEmpty()) {
                    // Only a non-empty value that differs from the stored one is applied. When
                    // this activity's own postFollowEvent arrives here, the value already matches
                    // and nothing is redone.
                    if (event.data != follow) {
                        gameDetail?.isFollow = event.data!!
                        updateFollowButton(event.data)
                    }
                }


            }
        }
    }


    /**
     * Fills the header from a detail entity and does nothing for null; loadGameDetail calls it
     * after each successful load.
     */
    private fun bindGameDetail(gameInfoBean: GameDetailEntity?) {
        if (gameInfoBean == null) return

        //关注数  讯息数
        val followInfo = "${gameInfoBean.followNum}" + "${gameInfoBean.postNum}"

        //下载
        updateDownloadButton(gameInfoBean)

        //游戏名
        binding.tvName.setText((gameInfoBean.gameName))

        //关注、讯息
        binding.tvInfo.setText(followInfo)

        // 设置标题栏文字
        binding.tvTitle.text = gameInfoBean.gameName


        //标题栏图标
        binding.ivToolbarLogo.loadWithOptions(
            gameInfoBean.icon,
            R.drawable.placeholder_icon_head,
        )

        //游戏图标
        binding.ivLogo.loadWithOptions(
            gameInfoBean.icon,
            R.drawable.placeholder_icon_head
        )

        //关注状态
        updateFollowButton(gameInfoBean.isFollow)


        // The header color is extracted only once per activity. On the first bind the image loads
        // with a callback that runs Palette and caches the dark muted color, falling back to
        // color_606770 when no such swatch exists. On later binds, such as after a pull refresh,
        // the image is reloaded and the cached color is applied at once.
        headerBackgroundColor?.let {
            // 顶部大图
            binding.ivHeaderBackground.loadUrlDefaults(
                gameInfoBean.pic,
                )
            binding.viewBackground.setBackgroundColor(it)
        } ?: run {
            // 顶部大图，加载完成后提取背景色
            binding.ivHeaderBackground.loadUrlDefaults(
                gameInfoBean.pic,
                R.drawable.placeholder_icon_post,
                callback = { bitmap, _ ->
                    if (bitmap != null) {
                        binding.ivHeaderBackground.setImageBitmap(bitmap)
                        // Palette.generate works synchronously on whatever thread runs this
                        // callback, before the color is stored and applied.
                        val palette = Palette.from(bitmap).generate()
                        headerBackgroundColor = palette.getDarkMutedColor(
                                AppContext.getColor(R.color.color_606770)
                            )
                        headerBackgroundColor?.let {
                            binding.viewBackground.setBackgroundColor(it)
                        }
                    }
                }
            )
            
        }
    }

    /**
     * 关注按钮点击：已关注时弹出取消关注确认框，未关注时直接关注
     */
    private fun onFollowClick() {
        // Unfollow (type "2") is sent only after the user confirms with the dialog's right button;
        // any other way of closing it changes nothing. Following (type "1") needs no confirmation.
        if(BooleanConverter.parseBoolean(gameDetail?.isFollow)){
            CommonDialog(this)
                .setTitleText(
                    // 显示确认对话框
                    "",

                )
                .setMessage(
                    "取消后将不再收到任何通知及相关消息。",

                )
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        followGame("2")
                    }
                })
                .show()
        }else{
            followGame("1")
        }
    }

    /**
     * 刷新排序文案
     */
    private fun refreshSortTextView() {
        // Called after a page change and after a popup selection, so the label always shows the
        // active tab's entry in sortTypes.
        binding.tvSort.text = sortTypes[sortIndex].sortName
    }

    /**
     * 群聊点击：无群聊 id 则调用加入群聊接口，有则跳转聊天页
     */
    private fun onGroupChatClick() {
        // A missing detail also gives a null id, so before loading finishes a click goes to the
        // join request.
        val groupId = gameDetail?.group_id
        if (groupId.isNullOrEmpty()) {
            joinChatGroup2()
        } else {
            openChatPage(groupId)
        }
    }

    /**
     * On success the stored flag becomes "1" for type "1" and "0" for any other type; the server
     * state is not read back. On failure the flag and button are left unchanged and the error
     * message is shown.
     */
    private fun followGame(type: String?) {
            ApiManager.service.followGame(gameDetail?.gid,type)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        if (type == "1") {
                            gameDetail?.isFollow = "1"
                        } else {
                            gameDetail?.isFollow = "0"
                        }
                        updateFollowButton(gameDetail?.isFollow)
                        postFollowEvent(gameDetail?.isFollow)
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                })

    }

    private fun setupColumns(list: List<ColumnListBean>?) {
        // Once the pager exists, the list argument is ignored and only the visible tab's fragment
        // refreshes; the other tabs keep their content.
        if(fragments.size > 0){
            val fragment = fragments[sortIndex]
            if (fragment is PostFragment) {
                fragment.onRefresh()
            }
            return
        }

        // A null column list becomes an empty one, so the first tab is still created.
        val plateList = list ?: ArrayList<ColumnListBean>()

        // Only the first tab receives the column data; the other three are created with other
        // arguments, each taking its sort from sortTypes at its own index.
        val column = ColumnEntity(plateList, gameId)
        fragments.add(PostFragment.newInstance(
            sortType = sortTypes[0].sortType, data = column,
            gid = gameId,
            source = "",
        ))
        fragments.add(
            PostFragment.newInstance(
                sortType = sortTypes[1].sortType,
                gid = gameId,
                columnId = "",
                source = "",
            )
        )
        fragments.add(
            PostFragment.newInstance(
                sortType = sortTypes[2].sortType,
                gid = gameId,
                keyword = "",
                source = "",
            )
        )
        fragments.add(
            PostFragment.newInstance(
                sortType = sortTypes[3].sortType,
                gid = gameId,
                tagId = "",
                source ="",
            )
        )
        tabTitles.add("")
        tabTitles.add("")
        tabTitles.add("")
        tabTitles.add("")
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // With four pages, a limit of 3 on each side keeps every page attached wherever the user
        // is, so the entries in fragments stay the live instances that sort changes are pushed to.
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())
        // Registered only once, because this block runs only on the first build. It keeps
        // sortIndex and the label in step with the visible page.
        binding.viewPager.addOnPageSelected { position ->
            sortIndex = position
            refreshSortTextView()
        }
    }

    // ---------- API ----------

    private fun loadColumns() {
        // On error only a toast is shown and the pager stays unbuilt until a later refresh
        // succeeds.
        ApiManager.service.getPlateList(gameId, 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<ColumnListBean>?>() {

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(list: List<ColumnListBean>?) {
                    setupColumns(list)
                }
            })
    }

 
    /**
     * Posts the stored value ("1" or "0") under code 130300, the same code subscribe reacts to.
     */
    private fun postFollowEvent(follow: String?) {
        val event = Event<String>()
        event.code = 130300
        event.data = follow
        EventDispatcher.getInstance().post(event)
    }

    /**
     * 根据关注状态更新关注按钮样式
     * 已关注：背景 color_99000000、文字 color_FFFFFF
     * 未关注：背景 color_FFFFFF、文字 color_15C5CD
     */
    private fun updateFollowButton(follow: String?) {
        // The string flag is parsed by BooleanConverter, so the same follow value always gives the
        // same text and colors, whether it comes from a click, the detail load or an event.
        if (BooleanConverter.parseBoolean(follow)) {
            binding.tvFollow.text = getString(R.string.is_follow)
            binding.tvFollow.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvFollow.setBackgroundColor(AppContext.getColor(R.color.color_99000000))
        } else {
            binding.tvFollow.text = getString(R.string.follow)
            binding.tvFollow.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvFollow.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
        }
    }

    /** 
     * 更新下载按钮显示逻辑 
     * 游戏未安装、已开启下载且设置允许时显示下载按钮；正在下载时隐藏
     */
    private fun updateDownloadButton(gameInfoBean: GameDetailEntity) {
        // 检查游戏是否已安装
        val isGameInstalled = AppUtils.isAppInstalled(gameInfoBean.game_package_name)

        // For an installed game the button's visibility is left as the layout or an earlier bind
        // set it.
        if (isGameInstalled) {
            // 游戏已安装时不处理下载按钮
            return
        }

        // 检查签到状态
        val signUpStatus = gameInfoBean.signup_status


        // The button is shown in only two cases: signup_status 0 with is_reservation 0, or
        // signup_status 3. Both also need cacheEnabled and a true is_xz_android. For example,
        // status 3 with both flags true shows it; status 1 leaves it untouched.
        if (signUpStatus == 0) {
            // 检查预约状态
            val isReservation = gameInfoBean.is_reservation == 0
            if (isReservation) {
                // 检查是否开启了下载
                if (AppSettings.cacheEnabled && BooleanConverter.parseBoolean(gameInfoBean.is_xz_android)) {
                    //游戏是否正在下载
                    binding.ivGameDownload.visibility = View.VISIBLE

                    // The button is made visible first, then the status query for this url may
                    // hide it again when a download is already in progress.
                    GameDownloadManager.queryStatus(gameInfoBean.android_game_url) { status ->
                        binding.ivGameDownload.visibility =  if(status is DownloadingStatus){View.GONE}else{View.VISIBLE}
                    }

                }
            }
        }else if (gameInfoBean.signup_status == 3) {

            // 检查是否开启了下载
            if (AppSettings.cacheEnabled && BooleanConverter.parseBoolean(gameInfoBean.is_xz_android)) {
                //游戏是否正在下载
                binding.ivGameDownload.visibility = View.VISIBLE

                GameDownloadManager.queryStatus(gameInfoBean.android_game_url) { status ->
                    binding.ivGameDownload.visibility =  if(status is DownloadingStatus){View.GONE}else{View.VISIBLE}
                }

            }
        }
    }

    /**
     * 下载游戏；不可下载时提示并打开游戏链接
     */
    private fun downloadGame(fromUser: Boolean = false) {
        // Does nothing while the detail has not loaded.
        val entity = gameDetail ?: return
        if (AppSettings.cacheEnabled && BooleanConverter.parseBoolean(entity.is_xz_android)) {
            // An empty url only shows a toast, and no download task is created.
            if (entity.android_game_url.length > 0) {
                val extraInfo = DownloadTaskExtraInfo(
                    entity.gid,
                    entity.gameName,
                    entity.icon,
                    entity.size,
                    entity.game_package_name
                )
                GameDownloadManager.startDownload(entity.android_game_url, extraInfo, fromUser)
                // Hidden right after the download starts, the same state updateDownloadButton
                // gives during an active download.
                binding.ivGameDownload.visibility = View.GONE
            } else {
                ToastUtils2.showToast(R.string.game_download_url_is_empty)
            }
        } else {
            // When caching is off or the game is not marked downloadable, the user is sent to the
            // entity's ows url instead.
            ToastUtils2.showToast(R.string.game_not_download_hint)
            DisplayFormatter.openUrl(this, entity.ows)
        }
    }

    /**
     * 加入群聊
     */
    private fun joinChatGroup2() {
        // Uses the intent's gameId, unlike the other detail-based actions that use gid.
        ApiManager.service.joinChatGroup(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<JoinChatGroupBean?>() {
                override fun onSuccess(o: JoinChatGroupBean?) {
                    val groupId = o?.group_id
                    // A missing body or empty group id gives a toast and no navigation.
                    if (o == null || groupId == null || groupId.length <= 0) {
                        ToastUtils2.showToast(R.string.group_id_is_null_or_empty)
                        return
                    }
                    openChatPage(groupId)
                }

                // Shows the server message for each response this method receives, in addition to
                // whatever onSuccess does.
                override fun onResponse(response: BaseResponse<JoinChatGroupBean?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 加载游戏详情
     */

    private fun loadGameDetail() {
        ApiManager.service.getGameDetail(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GameDetailBean?>() {

                // Errors are ignored. gameDetail keeps its previous value, null on the first load,
                // so the handlers that need it keep acting as if it were still loading.
                override fun onError(e: ApiException?) {

                }

                override fun onSuccess(data: GameDetailBean?) {
                    // Replaced as a whole on every successful load, including a refresh, so the
                    // server's follow state overwrites any local change.
                    this@ForumActivity.gameDetail = GameDetailMapper.toGameDetailEntity(data)
                    bindGameDetail(gameDetail)
                }
            })
    }

    /**
     * 加载游戏功能入口
     */
    private fun loadHomeFunctions() {

        ApiManager.service.getFuncList(gameId, "1")
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<List<HomeFunctionListResultBean>?>() {

                override fun onError(e: ApiException?) {
                    // A failed load hides the entry list and its indicator, and still stops the
                    // refresh spinner.
                    binding.treeIndicator.setVisibility(View.GONE)
                    binding.recyclerView.setVisibility(View.GONE)
                    binding.refreshSmart.finishRefresh()
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(data: List<HomeFunctionListResultBean>?) {
                    // An empty or null list hides the entry row; either way the adapter gets the
                    // new data and the spinner stops.
                    if (data.isNullOrEmpty()){
                        binding.treeIndicator.setVisibility(View.GONE)
                        binding.recyclerView.setVisibility(View.GONE)
                    }else{
                        binding.treeIndicator.setVisibility(View.VISIBLE)
                        binding.recyclerView.setVisibility(View.VISIBLE)
                    }
                    funcAdapter.setNewInstance(data?.toMutableList())
                    binding.refreshSmart.finishRefresh()
                }
            })
    }


    private fun openChatPage(groupId: String) {
        MessageManager.startChatByConversationId(this, MessageManager.formatConversationId(true, groupId))
    }

    /**
     * 顶部标题栏Toolbar滑动背景渐变
     * 展开时透明，向上滑动时背景逐渐显现，滑过Toolbar高度后显示标题和图标。
     */
    private fun setupToolbarScroll() {
        // 基于Toolbar高度动态计算headerAssist高度
        binding.toolbar.post {
            // Posted so that the toolbar has been measured; headerAssist is then given the same
            // height.
            val toolbarHeight = binding.toolbar.measuredHeight

            // 设置headerAssist高度等于toolbar高度
            val assistLayoutParams = binding.headerAssist.layoutParams
            assistLayoutParams.height = toolbarHeight
            binding.headerAssist.layoutParams = assistLayoutParams

            // 已有游戏详情时重新加载顶部大图
            if (gameDetail != null) {
                // If the detail was bound before this posted block ran, the header image is loaded
                // again now that the layout has its final size.
                binding.ivHeaderBackground.post {
                    binding.ivHeaderBackground.loadWithOptions(
                        gameDetail?.pic,
                    )
                }
            }
        }

        // 设置AppBar滑动监听器
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val toolbarHeight = binding.toolbar.measuredHeight

            // 计算滑动距离相对Toolbar高度的比例
            // verticalOffset 为0表示完全展开，为负数表示向上滑动
            if (abs(verticalOffset) > 0) {
                // toolbarHeight is read on each callback. Example: with a 150 px toolbar, an
                // offset of -75 gives alpha 0.5 with title and icons hidden, and -150 gives 1.0
                // and shows them.
                val scrollPercent = abs(verticalOffset).toFloat() / toolbarHeight
                binding.viewBackground.alpha = scrollPercent

                // 滑动超过Toolbar高度时显示标题和图标
                if (scrollPercent >= 1.0f) {
                    binding.ivSearch.visibility= View.VISIBLE
                    binding.ivToolbarLogo.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.ivSearch.visibility= View.GONE
                    binding.ivToolbarLogo.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                }
            } else {
                // 完全展开状态，背景透明
                binding.viewBackground.alpha = 0f
                binding.ivSearch.visibility= View.GONE
                binding.ivToolbarLogo.visibility = View.GONE
                binding.tvTitle.visibility = View.GONE
            }
        })




    }

    /**
     * 显示排序弹窗
     * 相对排序文字向左上偏移显示
     */
    private fun showSortPopup() {

        // Pager positions 0..3 map to tab types 1..4; any other index falls back to TAB_POST.
        val tabType = when(sortIndex){
            0 -> TAB_POST
            1 -> TAB_COMMENT
            2 -> TAB_NEW
            3 -> TAB_HOT
            else -> TAB_POST
        }

        // The popup is given the active tab's type and current sort, so its selection starts from
        // what that tab is showing.
        sortPopup.setTabAndSort(tabType, sortTypes[sortIndex])
            .showAsDropDown(binding.tvSort, 
                -SizeUtils.dp2px(20f), 
                -SizeUtils.dp2px(10f))
    }

    private fun showShareDialog(gameInfoBean: ShareInfoBean?) {
        // Null share info shows nothing.
        if(gameInfoBean == null){
            return
        }

        // The gid comes from the loaded detail and goes with the share info to the bottom share
        // dialog.
        BottomShareDialog.showDialog(
            supportFragmentManager,
            gameDetail?.gid,

            gameInfoBean,
            ShareUtils.ShareContentType.FORUM,
            true, false, null
        )
    }

}
