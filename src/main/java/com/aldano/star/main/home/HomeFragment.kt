/*
 * Builds a home screen with a collapsing header and a three-tab pager of post lists below it. The
 * header holds a banner carousel and a game list, and both are loaded together by one zipped
 * request. initView wires the toolbar, refresh, list, pager and click handlers, and initData then
 * runs loadHomeData. Pull-to-refresh and the error view's reload call loadHomeData again and also
 * refresh the visible PostFragment. The sortTypes array, indexed by pager position, is shared
 * state: the sort popup writes it, the sort label reads it, and the matching PostFragment receives
 * each change. Game rows dispatch on operationType to reservation, download, launch or detail
 * actions.
 */
package com.aldano.star.main.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import app.cachedata.GameDownloadManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.HomeBannerItemEntity
import com.aldano.star.bean.HomeGameItemEntity
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.databinding.FragmentGameBinding
import com.aldano.star.dialog.GameReservationDownloadHintDialog
import com.aldano.star.main.forum.PostFragment
import com.aldano.star.main.forum.SortType
import com.aldano.star.main.game.all.AllGameListActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.utils.addOnPageSelected
import app.common.JumpRouter
import app.common.clickWithLoginCheck
import app.common.setThrottledClickListener
import io.reactivex.Observable
import app.home2.HomeAllEntity
import app.home2.combineHomeResponses
import kotlin.math.abs
import observer.ApiObserver
import app.forum.sort.PostSortPopup
import app.rx.RxTransformers
import app.network.ToastUtils2
import app.ui.CommonDialog
import com.gyf.immersionbar.ImmersionBar

/**
 * 首页
 */
class HomeFragment : BaseFragment() {
    /**
     * Every view access in this class goes through this binding, which FragmentBindingDelegate
     * provides for FragmentGameBinding.
     */
    private val mBinding: FragmentGameBinding by FragmentBindingDelegate(FragmentGameBinding::class.java)
    /**
     * Pager pages, filled once in initViewPager; the index of each page matches both the pager
     * position and the sortTypes index, and the refresh, reload and sort handlers rely on that.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * One title per entry in fragments; setViewPager receives these as its tab labels.
     */
    private val titles = mutableListOf<String>()

    private val gameAdapter = HomeGameAdapter()

    /**
     * Used as the page size of the single game request and as the threshold that shows the "more
     * games" link.
     */
    private val pageSize = 99

    /**
     * Lazy, so the dialog is only built the first time a reservation comes back with status 2, and
     * that one instance is reused.
     */
    private val reservationDialog: GameReservationDownloadHintDialog by lazy {
        GameReservationDownloadHintDialog.create(context)
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.fragment_game
    /**
     * The steps run in this order, so the pager is filled before any later refresh or reload can
     * index fragments.
     */
    override fun initView(view: View?) {
        super.initView(view)
        ImmersionBar.with(this).titleBar(mBinding.toolbar)
            .statusBarDarkFont(true)
            .init()
        initRefreshAndError()
        initRecyclerView()
        initViewPager()
        initClickListeners()
    }

    override fun initData() {
        super.initData()
        loadHomeData()
    }

    /**
     * 加载首页数据（游戏 + 横幅）
     */
    private fun loadHomeData() {
        val gameList = ApiManager.service.getHomeGameList(1, pageSize)
        val bannerList = ApiManager.service.getHomeBannerList()

        // zip emits only after both requests succeed and combines them into one HomeAllEntity; if
        // either one fails, onError runs and neither section is updated.
        Observable.zip(gameList, bannerList) { responseGame, responseActivity -> combineHomeResponses(responseGame, responseActivity) }
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<HomeAllEntity>() {
                override fun onError(e: ApiException?) {
                    // Both outcomes stop the refresh animation, so a failed load still ends the
                    // pull-to-refresh spinner.
                    mBinding.refreshSmart.finishRefresh()
                    mBinding.errorView.showLoadFailed()
                }

                override fun onSuccess(bean: HomeAllEntity?) {
                    mBinding.refreshSmart.finishRefresh()
                    mBinding.errorView.hideStatus()
                    // The game list is shown before the banner, and both read the same combined
                    // bean.
                    showGameList(bean!!)
                    showBanner(bean)
                }
            })
    }


    /**
     * 初始化首页游戏区域 —— RecyclerView
     */
    private fun initRecyclerView() {
        mBinding.rvGameContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvGameContent.adapter = gameAdapter
    }

    /**
     * 初始化刷新与错误重试交互。
     * 刷新中重新请求首页数据，错误视图点击也走同一套加载逻辑。
     */
    private fun initRefreshAndError() {
        // 下拉刷新控件
        val smartRefreshLayout = mBinding.refreshSmart

        // AppBar 滚动监听：控制 Toolbar 透明度
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 折叠进度：0 = 完全展开，1 = 完全折叠
            val offsetAlpha = abs(verticalOffset) / (mBinding.homeBanner.measuredHeight - mBinding.toolbar.measuredHeight).toFloat()
            // With a banner of 600 px, a toolbar of 120 px and an offset of -240, the alpha is 240
            // / 480 = 0.5; an offset of 0 forces the toolbar fully transparent.
            if (abs(verticalOffset) > 0) {
                // 透明度随折叠进度渐变
                // 上滑折叠时渐显，下滑展开时渐隐
                mBinding.toolbar.alpha = offsetAlpha
            } else {
                mBinding.toolbar.alpha = 0f
            }
        })
        // Reloads the header data and only the visible tab; the other PostFragment pages are not
        // refreshed here.
        smartRefreshLayout.setOnRefreshListener {
            loadHomeData()
            val curFragment = fragments[mBinding.viewPager.currentItem]
            if (curFragment is PostFragment) {
                curFragment.onRefresh()
            }
        }
        // Retry after a failed load uses the same sequence as pull-to-refresh.
        mBinding.errorView.setOnReloadCallback {
            loadHomeData()
            val curFragment = fragments[mBinding.viewPager.currentItem]
            if (curFragment is PostFragment) {
                curFragment.onRefresh()
            }
        }
        // Sets the sort label from sortTypes for the tab selected at startup.
        updateSortLabel()
    }

    /**
     * 初始化 ViewPager 与 tab 标题。
     * 三个 tab 的内容都使用 PostFragment，通过不同排序配置区分数据。
     */
    private fun initViewPager() {
        // Each tab starts with the sortTypes entry at its own index, so tab 0 uses SORT_PUBLISH,
        // tab 1 SORT_COMMENT and tab 2 SORT_NEW.
        fragments.add(PostFragment.newInstance(sortType = sortTypes[0].sortType, source = ""))
        fragments.add(PostFragment.newInstance(sortType = sortTypes[1].sortType, source = ""))
        fragments.add(PostFragment.newInstance(sortType = sortTypes[2].sortType, source = ""))

        titles.add("")
        titles.add("")
        titles.add("")

        val adapter = ViewPagerAdapter(childFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter
        // A limit of 3 with three pages keeps every page attached instead of being recreated when
        // the user swipes.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles.toTypedArray())
    }

    fun initClickListeners(){
        // 游戏 item点击
        gameAdapter.setOnItemClickListener { _, _, position ->
            GameDetailActivity.start(context, gameAdapter.getItem(position).gid)
        }
        // Child clicks act only on the tvOperation view; any other child view is ignored.
        gameAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvOperation) {
                val item = gameAdapter.getItem(position)
                handleOperation(item, position)
            }
        }

        // 更多游戏点击
        mBinding.tvGameMore.setThrottledClickListener {
            AllGameListActivity.start(context)
        }
        // 当前 Tab 的排序按钮点击，弹出与当前页对应的排序菜单。
        mBinding.tvSort.setThrottledClickListener { showSortMenu() }
        // Switching tabs refreshes the sort label so it shows the new tab's sort.
        mBinding.viewPager.addOnPageSelected { position: Int ->
            updateSortLabel()
        }
    }

    /**
     * The download starts only when both extraInfo and android_game_url are present; otherwise the
     * method returns with no feedback.
     */
    fun openGameDownload(item: HomeGameItemEntity) {
        val extraInfo = item.extraInfo ?: return
        val url = item.android_game_url ?: return
        GameDownloadManager.startDownload(url, extraInfo)
    }

    fun showBanner(homeData: HomeAllEntity) {
        if (homeData.bannerData.isNotEmpty()) {
            mBinding.llBannerContent.visibility = View.VISIBLE
            mBinding.homeBannerIndicator.visibility = View.VISIBLE
            mBinding.homeBanner.adapter = HomeBannerAdapter(context, homeData.bannerData)
            mBinding.homeBanner.setIndicator(mBinding.homeBannerIndicator, false)
            // The selected indicator width is the screen width split evenly among the banners, so
            // four banners on a 1080 px screen give 270 px each.
            mBinding.homeBanner.setIndicatorSelectedWidth(ScreenUtils.getScreenWidth() / homeData.bannerData.size)
            // 轮播图点击
            mBinding.homeBanner.setOnBannerListener { data, position ->
                if (data is HomeBannerItemEntity) {
                    JumpRouter.jumpByHomeBanner(context, data)
                }
            }
        } else {
            mBinding.llBannerContent.visibility = View.GONE
        }

    }

    fun showGameList(homeData: HomeAllEntity) {
        // Hides the whole game section when the list is empty, and still sets the empty list on
        // the adapter.
        mBinding.clGameContent.visibility = if (homeData.gameData.isNotEmpty()) View.VISIBLE else View.GONE
        gameAdapter.setList(homeData.gameData)
        // The link shows only when the server total is more than the loaded page, for example 120
        // > 99; a total of exactly 99 hides it.
        mBinding.tvGameMore.setVisibility(if (homeData.gameTotal > pageSize) View.VISIBLE else View.GONE)
    }

    /**
     * 根据游戏条目当前操作类型分发预约、下载、打开或详情跳转逻辑。
     */
    fun handleOperation(item: HomeGameItemEntity, position: Int) {
        when (item.operationType) {
            1 -> //预约
                requireContext().clickWithLoginCheck { this.setReservation(item, position) }

            // setReservation runs only when the user presses the dialog's right button; dismissing
            // the dialog changes nothing.
            2 //取消预约
            -> requireContext().clickWithLoginCheck {
                CommonDialog(requireContext())
                    .setTitleText("")
                    .setMessage("取消后将不再收到公测通知。")
                    .setCallback(object : CommonDialog.DialogCallback() {
                        override fun onRight() {
                            setReservation(item, position)
                        }
                    })
                    .show()
            }

            // Operation types 3 through 8 all go to the same download path.
            3 -> openGameDownload(item)
            4 -> openGameDownload(item)
            5 -> openGameDownload(item)
            6 -> openGameDownload(item)
            7 -> openGameDownload(item)
            8 -> openGameDownload(item)
            9 //进入应用
            -> AppUtils.launchApp(item.game_package_name)

            else -> GameDetailActivity.start(context, item.gid)
        }
    }

    /**
     * 设置预约，完成后刷新当前条目，预约状态为 2 时弹出预约提示弹窗。
     */
    fun setReservation(item: HomeGameItemEntity, position: Int) {
        // Sends the item's current is_reservation value, and the status the server returns
        // replaces it.
        ApiManager.service.setUserReservation(item.gid, item.is_reservation)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean?>() {
                override fun onSuccess(bean: SetUserReservationBean?) {
                    // If either the bean or its status is null, the item and its row stay
                    // unchanged.
                    if (bean == null) {
                        return
                    }
                    val status = bean.is_reservation
                    if (status == null) {
                        return
                    }

                    item.is_reservation = status.toInt()
                    // Redraws only the changed row, so the row shows the new operation state
                    // without reloading the list.
                    gameAdapter.notifyItemChanged(position)
                    if (item.is_reservation == 2) {
                        // The hint dialog appears only when the returned status is 2.
                        reservationDialog.showIfNotShowing()
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 各 Tab 的排序方式。
     */
    private var sortTypes: Array<SortType> = arrayOf(SortType.SORT_PUBLISH,SortType.SORT_COMMENT,SortType.SORT_NEW)

    /**
     * The listener reads the current pager position when a sort is picked, so the choice always
     * applies to the tab that is visible then.
     */
    private val sortPopup: PostSortPopup by lazy {
        PostSortPopup.create(context)
        .setOnSortSelectedListener { sort ->
            val position = mBinding.viewPager.currentItem
            // 无变化则忽略
            if (sortTypes[position] != sort) {
                // The array is updated before the fragment and the label, so updateSortLabel reads
                // the new value.
                sortTypes[position] = sort
                val currentFragment = fragments[position]
                if (currentFragment is PostFragment) {
                    currentFragment.setSortType(sort.sortType)
                }
                updateSortLabel()
            }
        }
    }

    /** 显示排序弹窗。 */
    private fun showSortMenu() {
        // Maps the pager position to the popup's tab index: position 1 gives 3, position 2 gives
        // 4, and position 0 or any other position gives 1.
        val tabIndex = when (mBinding.viewPager.currentItem) {
            1 -> 3
            2 -> 4
            else -> 1
        }
        // 当前 Tab 的排序方式。
        val currentSort = sortTypes[mBinding.viewPager.currentItem]
        sortPopup.setTabAndSort(tabIndex, currentSort)
            .showAsDropDown(mBinding.tvSort, -SizeUtils.dp2px(20f), -SizeUtils.dp2px(10f))
    }

    /** 当前 Tab 的排序名称始终反映 sortTypes[viewPager.currentItem]。 */
    private fun updateSortLabel() {
        // Uses the same pager index as the popup listener, so the label and the stored sort stay
        // in step.
        val pos = mBinding.viewPager.currentItem
        val sort = sortTypes[pos]
        mBinding.tvSort.text = sort.sortName
    }
}
