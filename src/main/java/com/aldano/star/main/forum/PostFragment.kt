/*
 * Shows a paged list of forum posts, either a feed filtered by group, column, tag, content type or
 * keyword, or a user's posts, collections or history, depending on the page type stored in the
 * arguments. The two factory methods write a Bundle, and createPresenter reads it to build either
 * a HomeFragmentPresenter or a PostUserPresenter, while createAdapter and restoreState read the
 * keyword and sort. A scroll listener and visibility changes pause and resume Glide and the
 * PagingHelper together. Row clicks open the post detail; child clicks open the author's page,
 * toggle likes, or open the share sheet, which can lead to report or delete; like and delete
 * results are patched into the list without a reload.
 */
package com.aldano.star.main.forum

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageCache
import app.cachedata.UserManager
import app.common.AppUseReporter
import app.common.clickWithLoginCheck
import app.common.throttledClick
import app.image2.AppContext
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import app.ui.CommonDialog
import app.ui.ReportDialogs
import app.paging.PagingHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.entity.MultiItemEntity
import event.Event

/**
 * List page whose rows are MultiItemEntity; only rows that are PostItemEntity react to clicks, so
 * other row types pass through silently.
 */
class PostFragment : BaseListFragment<MultiItemEntity?, PostPresenter?, PostAdapter>() {
    /**
     * Set to the adapter position of the last post opened through a row click or the adapter's
     * click callback.
     */
    private var selectedPosition :Int = 0
    /**
     * Paused while the list settles or the page is hidden, and resumed when scrolling goes idle, a
     * finger drags, or the page becomes visible again.
     */
    private val pagingHelper = PagingHelper()
    /**
     * Read from the arguments in restoreState and overwritten by setSortType; createPresenter
     * passes the field rather than the argument, so it sees whatever value is held at that moment.
     */
    private var sortType :String ?= null
    /**
     * A non-empty value at createAdapter time switches the adapter to HTML text, as used for
     * search results.
     */
    private var keyword :String ?= null
    /**
     * Looked up in initView; it is the target for the scroll listener, for direct ViewHolder
     * updates after a like, and for Glide cleanup.
     */
    private var recyclerView2:RecyclerView?=null
    /**
     * Evaluated on first use and cached, so it holds the group id the fragment was created with;
     * subscribe compares incoming event data against it.
     */
    private val gid: String? by lazy { arguments?.getString(GID_KEY) }

    companion object{
        // 页面类型常量
        const val PAGE_TYPE_FEED = 1        // Feed流页面
        /**
         * Page types 2 to 4 make createPresenter build a PostUserPresenter; any other value,
         * including a missing one, falls through to the feed presenter.
         */
        const val PAGE_TYPE_USER_POSTS = 2
        const val PAGE_TYPE_USER_COLLECT = 3
        const val PAGE_TYPE_USER_HISTORY = 4

        // 参数Key常量
        const val PAGE_TYPE_KEY = "page_type_key"
        const val IS_REFRESH_KEY = "is_refresh_key"
        const val IS_LOAD_MORE_KEY = "is_load_more_key"
        const val PAGE_SIZE_KEY = "page_size_key"
        const val GID_KEY = "gid_key"
        const val SORT_TYPE_KEY = "sort_type_key"
        const val COLUMN_ID_KEY = "column_id_key"
        const val TAG_ID_KEY = "tag_id_key"
        const val CONTENT_TYPE_KEY = "content_type_key"
        const val IS_RECOMMEND_KEY = "is_recommend_key"
        const val IS_ADMIN_KEY = "is_admin_key"
        const val KEYWORD_KEY = "keyword_key"
        const val DATA_KEY = "data_key"
        const val SOURCE_KEY = "source_key"
        const val USER_POST_TYPE_KEY = "user_post_type_key"
        const val USER_POST_UID_KEY = "user_post_uid_key"

        /**
         * Feed factory: it always stores PAGE_TYPE_FEED, and null strings are stored as null, so
         * createPresenter reads them back as absent. Callers must pass source, since it has no
         * default.
         */
        fun newInstance(
            isRefresh: Boolean = false,
            isLoadMore: Boolean = true,
            pageSize: String? = null,
            gid: String? = null,
            sortType: String? = null,
            columnId: String? = null,
            tagId: String? = null,
            contentType: String? = null,
            isRecommend: String? = null,
            isAdmin: String? = null,
            keyword: String? = null,
            source: String?,
            data:ColumnEntity? =  null
        ): PostFragment {
            val fragment =  PostFragment()
            val bundle =  Bundle()

            bundle.putInt(PAGE_TYPE_KEY, PAGE_TYPE_FEED)
            bundle.putBoolean(IS_REFRESH_KEY, isRefresh)
            bundle.putBoolean(IS_LOAD_MORE_KEY, isLoadMore)
            bundle.putString(GID_KEY, gid)
            bundle.putString(SORT_TYPE_KEY, sortType)
            bundle.putString(COLUMN_ID_KEY, columnId)
            bundle.putString(TAG_ID_KEY, tagId)
            bundle.putString(CONTENT_TYPE_KEY, contentType)
            bundle.putString(IS_RECOMMEND_KEY, isRecommend)
            bundle.putString(IS_ADMIN_KEY, isAdmin)
            // A null page size is replaced by "10" in createPresenter.
            bundle.putString(PAGE_SIZE_KEY, pageSize)
            bundle.putString(KEYWORD_KEY, keyword)
            bundle.putString(SOURCE_KEY, source)
            bundle.putParcelable(DATA_KEY, data)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * User-list factory; the caller picks the page type, so passing PAGE_TYPE_FEED here would
         * build a feed presenter with no filters.
         */
        fun newUserPostsInstance(
            pageType: Int,
            uid:String?,
            type: Int? = null,
            isRefresh: Boolean = false,
            isLoadMore: Boolean = true,
            pageSize: String? = null
        ): PostFragment {
            val fragment = PostFragment()
            val bundle = Bundle().apply {
                putInt(PAGE_TYPE_KEY, pageType)
                putBoolean(IS_REFRESH_KEY, isRefresh)
                putBoolean(IS_LOAD_MORE_KEY, isLoadMore)
                putString(PAGE_SIZE_KEY, pageSize)
                // A null type is stored as 0, so the presenter always receives a number.
                putInt(USER_POST_TYPE_KEY, type ?: 0)
                putString(USER_POST_UID_KEY,uid)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * The base setup runs first, so adapter and presenter wiring from the base class exist before
     * clicks and listeners are attached.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)

        // 初始化View
        recyclerView2 = rootView?.findViewById(R.id.recycler_view);

        // 1. 设置SmartRefreshLayout的刷新和加载权限
        initRefreshLayout()


        useEmptyView = true

        // Only these view ids reach the child click listener; every other tap on a row goes to the
        // row click listener.
        adapter.addChildClickViewIds(R.id.ivShare, R.id.ivLike, R.id.tvLike,R.id.ivAvatar,R.id.btMore)
        adapter.setOnItemChildClickListener{ adapter1, view, position ->
            handleItemChildClick(adapter1, view, position)
        }
        adapter.setOnItemClickListener{ adapter1, view, position ->
            handleItemClick(adapter1, view, position)
        }

        // Receives a row position and opens the same detail screen as a row click, passing the
        // player position along with the post id.
        adapter.setClickCallback {
            selectedPosition = it
            (adapter.data[it] as? PostItemEntity)?.let { item ->
                PostDetailActivity.start(requireContext(), item!!.id,item.playerPosition)
            }
        }
        // 设置RecyclerView滚动监听 - 配合Glide使用
        recyclerView2?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 确保Fragment仍然活跃
                if (!isAdded) return
                // Loading resumes only on IDLE; DRAGGING and SETTLING both pause. onScrolled then
                // resumes while the finger is still down, so in effect only a fling keeps images
                // paused.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止，恢复图片加载
                    pagingHelper.resumeLoad(recyclerView2, adapter.itemCount);
                    val context = getContext()
                    if (context != null && isAdded) {
                        Glide.with(context).resumeRequests();
                    }
                } else {
                    // 滚动开始，暂停图片加载
                    pagingHelper.pauseLoad(recyclerView2, adapter.itemCount, false);
                    val context = getContext()
                    if (context != null && isAdded) {
                        Glide.with(context).pauseRequests();
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 确保Fragment仍然活跃
                if (!isAdded) return

                // 手指拖动时恢复加载
                if (recyclerView2?.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val context = getContext()
                    if (context != null && isAdded) {
                        Glide.with(context).resumeRequests()
                    }
                    pagingHelper.resumeLoad(recyclerView2, adapter.itemCount)
                }
            }
        })

    }

    /**
     * Sort and keyword come from the arguments again on every restore, so a sort set through
     * setSortType is replaced by the original argument when the fragment is rebuilt.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        sortType = arguments?.getString(SORT_TYPE_KEY)
        keyword = arguments?.getString(KEYWORD_KEY)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.platform_fragment_list

    /**
     * Returns false so the base class does not start a load during initialisation.
     */
    override fun shouldLoadOnInit(): Boolean = false

    /**
     * Loading resumes only when both the callback flag and the user-visible hint are true; if
     * either is false, the list is paused.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean, isFirstLoad: Boolean, isOnResume: Boolean) {
        super.onVisibilityChanged(isVisibleToUser, isFirstLoad, isOnResume)


        // Fragment可见性变化时，同步恢复或暂停加载
        if (isVisibleToUser && getUserVisibleHint()) {
            // Fragment可见，恢复加载
            pagingHelper.resumeLoad(null, 0);
        } else {
            // Fragment不可见，暂停加载
            pagingHelper.pauseLoad(recyclerView2, adapter.itemCount, false);
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(findBaseActivity())
            .color(ContextCompat.getColor(requireContext(), R.color.color_F5F6F7))
            .sizeResId(R.dimen.medium_divider)
            .build()
    }

    override fun createPresenter(): PostPresenter {
        val pageType = arguments?.getInt(PAGE_TYPE_KEY)

        // Routes the three user page types to the user presenter; every other page type gets the
        // feed presenter.
        return if (pageType == PAGE_TYPE_USER_POSTS ||
            pageType == PAGE_TYPE_USER_COLLECT ||
            pageType == PAGE_TYPE_USER_HISTORY) {
            // 用户动态页面
            val type = arguments?.getInt(USER_POST_TYPE_KEY)
            val uid = arguments?.getString(USER_POST_UID_KEY)
            PostUserPresenter(pageType, type,uid, this)
        } else {
            // Feed流页面
            val gid = arguments?.getString(GID_KEY)
            val columnId = arguments?.getString(COLUMN_ID_KEY)
            val tagId = arguments?.getString(TAG_ID_KEY)
            val contentType = arguments?.getString(CONTENT_TYPE_KEY)
            val isRecommend = arguments?.getString(IS_RECOMMEND_KEY)
            val isAdmin = arguments?.getString(IS_ADMIN_KEY)
            // The feed requests 10 items per page unless the arguments name another size.
            val pageSize = arguments?.getString(PAGE_SIZE_KEY) ?: "10"

            val source = arguments?.getString(SOURCE_KEY)
            val data = arguments?.getParcelable<ColumnEntity>(DATA_KEY)


            // 普通Feed流
            HomeFragmentPresenter(gid,sortType, columnId, tagId, contentType, isRecommend, isAdmin, pageSize,data, keyword,source, this)
        }
    }


    override fun isReady(): Boolean = true


    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        event?.let {
            // Only events with this code whose data is a String equal to gid trigger a refresh;
            // when gid is null, no String can match, so the list never refreshes from this event.
            if (it.code == 110100) {
                (it.data as? String)?.takeIf { data -> data == gid }?.let {
                    onRefresh()
                }
            }
        }
    }

    private fun initRefreshLayout() {
        val sRefresh = view?.findViewById<SmartRefreshLayout>(R.id.refreshSmart)
        sRefresh?.setEnableRefresh(arguments?.getBoolean(IS_REFRESH_KEY) == true)
        sRefresh?.setEnableLoadMore(arguments?.getBoolean(IS_LOAD_MORE_KEY) == true)
    }


    /**
     * The refresh is skipped while no presenter exists, so applySearchKeyword, setSortType and
     * setUserUid do nothing visible before the presenter is created.
     */
    override fun onRefresh() {
        presenter?.let {
            super.onRefresh()
        }
    }

    /**
     * Scrolling is stopped and listeners are removed before Glide cleanup, so no scroll callback
     * reaches pagingHelper or Glide after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 取消RecyclerView的所有滚动监听
        recyclerView2?.stopScroll()
        recyclerView2?.clearOnScrollListeners();

        // 清理Glide请求 - 仅在Context仍然可用时执行
        val context = getContext()
        if (context != null) {
            // Cancels any Glide load tied to the list view itself.
            recyclerView2?.let { Glide.with(this).clear(it) }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The shared image cache is emptied only when the fragment itself is destroyed, not on
        // every view teardown.
        ImageCache.clear()
    }

    /**
     * The HTML choice is made once from the keyword held at creation; a later applySearchKeyword
     * does not change it.
     */
    override fun createAdapter(): PostAdapter {
        return if (keyword.isNullOrEmpty()){
            PostAdapter()
        }else{
            PostAdapter().apply {
                useHtml = true
            }
        }
    }

    /**
     * Acts only on a feed presenter; a null keyword is sent as an empty string, and the list is
     * then refreshed.
     */
    fun applySearchKeyword(importKeyword: String?){
        (presenter as? HomeFragmentPresenter)?.let {
            it.setKeyword(importKeyword?:"")
            onRefresh()
        }
    }

    /**
     * 设置排序类型并刷新数据
     */
    fun setSortType(type: String?) {
        sortType = type
        (presenter as? HomeFragmentPresenter)?.setSort(sortType?:"hot")
        onRefresh()
    }

    /**
     * Acts only on a user presenter, setting the uid and then reloading that user's list.
     */
    fun setUserUid(uid: String?){
        (presenter as? PostUserPresenter)?.let {
            it.setUid(uid)
            onRefresh()
        }
    }

    /**
     * The throttle drops rapid repeat taps. The row is read from the fragment's adapter, not the
     * adapter parameter, and only post rows go on to onChildClick.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        throttledClick {
            val item = this.adapter.data[position]
            if (item is PostItemEntity) {
                onChildClick(view, position, item)
            }
        }
    }

    /**
     * Records the position, then opens the detail screen only if that row is a post.
     */
    fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        (this.adapter.data[position] as? PostItemEntity)?.let {
            PostDetailActivity.start(requireContext(), it.id,it.playerPosition)
        }

    }

    private fun onChildClick(view: View, position: Int, item: PostItemEntity) {
        when (view.id) {
            R.id.ivAvatar -> {
                UserHomeActivity.start(context,item.uid)
            }
            // Both the icon and the count toggle the like; the request is made only after the
            // login check lets it through, sending 2 to remove a like and 1 to add one.
            R.id.ivLike, R.id.tvLike -> {
                context.clickWithLoginCheck(action = {
                    if (BooleanConverter.isIntegerTrue(item.isLike)) {
                        likePost(position, item, 2) // 取消点赞
                    } else {
                        likePost(position, item, 1) // 点赞
                    }
                })
            }
            // Share and the more button open the same bottom sheet.
            R.id.ivShare ->{
                val entity = adapter.getItem(position)
                if (entity is PostItemEntity) {
                    showShareDialog(position,entity)
                }
            }
            R.id.btMore -> {
                val entity = adapter.getItem(position)
                if (entity is PostItemEntity) {
                    showShareDialog(position,entity)
                }
            }
        }
    }

    /**
     * Posts the like or unlike request for the post and its author. The server message is shown as
     * a toast from onResponse, onSuccess patches the row, and onError shows a local message chosen
     * by the action.
     */
    private fun likePost(position: Int, item: PostItemEntity, isLike: Int) {
        ApiManager.service.setLike(
            "post",
            item.id,   //帖子id
            item.uid,//目标用户id
            isLike
        ).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(`object`: Any?) {
                    updateLikeView(position, item, isLike)
                    // Only a new like is reported as user behaviour; removing a like is not.
                    if(isLike == 1){
                        // 点赞上报
                        AppUseReporter.reportUserBehavior(UserBehaviorSource.POSTS_LIKE, item.id)
                    }
                }

                override fun onError(e: ApiException?) {
                    val errorMsg = if (isLike == 1) "点赞失败" else "取消点赞失败"
                    ToastUtils2.showToast(errorMsg)
                }
            })
    }

    /**
     * Changes the item first, then redraws the visible row without notifying the adapter. Example:
     * likeNum 5 with status 1 becomes 6 and the icon turns active; with status 2 it becomes 4 and
     * the icon turns inactive. The count is not bounded below zero.
     */
    private fun updateLikeView(position: Int, item: PostItemEntity, likeStatus: Int) {
        // 更新数据
        if (likeStatus == 1) {
            item.isLike = 1
            item.likeNum =  item.likeNum + 1
        } else {
            item.isLike = 0
            item.likeNum = item.likeNum - 1
        }

        // 直接更新ViewHolder中的特定View
        val holder = recyclerView2?.findViewHolderForLayoutPosition(position)
        if (holder is BaseViewHolder) {
            val tvLike = holder.getView<TextView>(R.id.tvLike)
            val ivLike = holder.getView<AppCompatImageView>(R.id.ivLike)
            tvLike.text = item.likeNum.toString()
            if (item.isLike == 1) {
                //选中
                ivLike.setImageResource(R.drawable.icon_post_detail_bottom_like)
                tvLike.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            } else {
                //未选中
                ivLike.setImageResource(R.drawable.icon_post_like)
                tvLike.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            }
        }
    }

    /**
     * Nothing appears when the post has no share info. The delete option depends on whether the
     * current user wrote the post, and reporting still goes through the login check.
     */
    private fun showShareDialog(position: Int,item: PostItemEntity?) {
        item?.shareInfo?.let {
            BottomShareDialog.showDialog(childFragmentManager,item.id,it, ShareUtils.ShareContentType.POST,false,
                UserManager.isCurrentUser(item.uid),object : BottomShareDialog.ShareActionListener{
                    override fun onReport() {
                        requireContext().clickWithLoginCheck(action = {
                            ReportDialogs.reportByReason(context,item.id)
                        })
                    }
                    override fun onDelete() {
                        showDeleteDialog(item.id,position)
                    }
                })
        }
    }

    /**
     * Deletes only when the right-hand button is pressed; the position is passed on unchanged.
     */
    fun showDeleteDialog(id:String?,selectedPosition:Int){
        CommonDialog(requireContext())
            .setMessage(AppContext.getString(R.string.delete_post_hint))
            .setCallback(object : CommonDialog.DialogCallback(){
                override fun onRight() {
                    deletePost2(id,selectedPosition)
                }
            }).show()
    }

    /**
     * Sends the delete request. On success the row at the given position is removed from the data,
     * and the adapter is told so it can animate the removal; on failure the server's error message
     * is shown.
     */
    private fun deletePost2(id: String?, selectedPosition: Int) {
        ApiManager.service.deletePost(id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(`object`: Any?) {
                    adapter.data.removeAt(selectedPosition)
                    adapter.notifyItemRemoved(selectedPosition)
                }

                override fun onError(e: ApiException?) {
                    val errorMsg = e?.errorMessage
                    ToastUtils2.showToast(errorMsg)
                }
            })
    }

}
