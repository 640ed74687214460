/*
 * Shows one post's detail page: a header built from the fetched post sits on top of a comment list
 * that the presenter loads and the base fragment pages. loadData stores the post in postDetailData
 * and then calls addHeaderView, which inflates the header once and looks up its views. After that,
 * initHeaderView and the update*UI methods redraw from postDetailData. The like, collect and
 * follow requests change postDetailData's flags and counts only after the server reports success,
 * then redraw. Comment-count and post-like changes go out as event 1101, and edits made on the
 * comment detail screen come back as event 1102.
 */
package com.aldano.star.home.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.king.image.imageviewer.ImageViewer
import com.king.image.imageviewer.loader.GlideImageLoader
import event.Event
import com.aldano.common.base.event.EventDispatcher
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.utils.Abase
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.utils.YesOrNo
import com.aldano.common.utils.setNetImage
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.bean.ModifyCommentBean
import com.aldano.star.databinding.FragmentDetailListBinding
import com.aldano.star.home.activity.DetailCommentActivity
import com.aldano.star.home.adapter.DetailHeadAdapter
import com.aldano.star.home.adapter.DetailListAdapter
import com.aldano.star.home.presenter.DetailListPresenter
import com.aldano.star.home.widget.CommentPop
import com.aldano.star.home.widget.LSWebView
import com.aldano.star.home.widget.LocationWebUtils
import com.aldano.star.home.widget.MyItemDecoration
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.activity.UserHomeActivity
import com.aldano.star.old.ui.LoginActivity
import com.aldano.star.old.utils.DialogUtils
import com.aldano.star.share.BottomSharePostDialog
import com.aldano.star.utils.TextDrawableUtils
import com.aldano.star.video.BaseDetailVideoFragment
import com.aldano.star.video.LandLayoutVideo
import com.aldano.star.widget.CommonDialog1

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Ties the base detail fragment to comment rows, their presenter and their adapter.
 * getGSYVideoPlayer hands the base class a player only after a video header has been built.
 */
class DetailListFragment : BaseDetailVideoFragment<ItemCommentBean, DetailListPresenter, DetailListAdapter>() {

    /**
     * Stays null until showVideoView runs, so non-video posts report no player to the base class.
     */
    private var detailPlayer: LandLayoutVideo? = null
    /**
     * Read from the arguments on first access, which is when createPresenter builds the presenter.
     */
    private val postId: String? by lazy { arguments?.getString("PostId") }
    private var tvCommentHot: TextView? = null
    private var tvCommentNew: TextView? = null
    /**
     * Seeded from the post's ping_num in loadData and lowered by one per deleted comment; the
     * header label, the bottom bar and event 1101 all take their comment count from it.
     */
    private var totalComment = 0
    /**
     * Starts as the "POST_UID" argument and is replaced by the author uid once loadData succeeds;
     * the avatar tap and addComment both send it.
     */
    private var uid: String? = null
    /**
     * Index into the adapter data of the last tapped row; event 1102 writes its changes into that
     * row.
     */
    private var selectPosition = 0
    private var btAddFollow: ImageView? = null
    private var ivAvatar: ImageView? = null
    private var tvNickName: TextView? = null
    private var tvPublishTime: TextView? = null

    /**
     * Inflated once per view in addHeaderView, so it is null until the first successful loadData.
     */
    var headView: View? = null
    private var rvImages: RecyclerView? = null
    var postDetailData: HomeContentListBean? = null
    /**
     * Created in code rather than found in the layout, and passed to initVideo as the cover image.
     */
    private var ivVideoThumb: ImageView? = null

    override fun createPresenter(): DetailListPresenter {
        // The list starts sorted by SORT_HOT; the header's sort buttons later change
        // presenter.type.
        return DetailListPresenter(postId, SORT_HOT, this)
    }

    override fun createAdapter(): DetailListAdapter {
        return DetailListAdapter(0, 1, null)
    }

    override fun initView(view: View) {
        super.initView(view)
        uid = arguments?.getString("POST_UID")
        // Set to true again so that a recreated view inflates and attaches a fresh header on its
        // next loadData.
        isFirstAddHeader = true
        setHeadAndEmptyEnable(true)
        // Comment, like and collect each go through checkLogin, so a user who is not logged in is
        // sent to login and the action is skipped.
        binding.btComment.setOnClickListener { checkLogin { showPopupWindow() } }
        // Forwards to btComment so both entry points share the same login check.
        binding.tvComment.setOnClickListener { binding.btComment.performClick() }
        binding.tvLike.setOnClickListener { checkLogin { lick() } }
        binding.tvCollect.setOnClickListener { checkLogin { collect() } }
        binding.tvShare.setOnClickListener {
            it.click {
                // Share does nothing until the post and its share_info have loaded.
                val share_info = postDetailData?.share_info
                if (postDetailData == null || share_info == null) return@click
                BottomSharePostDialog.showDialog(
                    postId,
                    share_info,
                    childFragmentManager
                )
            }
        }


        // btMore runs deleteComment, which offers delete for the user's own comment and report for
        // anyone else's.
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mListAdapter.data[position]
            when (view.id) {
                R.id.btMore -> {
                    deleteComment(bean, position)
                }
                R.id.tvLike -> {
                    //点赞，点赞需要登录
                    checkLogin { lickChild(bean, view) }
                }
            }
        }
        mListAdapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            DetailCommentActivity.startActivity(requireContext(), postId, mListAdapter.data[position])
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_detail_list
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun getGSYVideoPlayer(): LandLayoutVideo? {
        return detailPlayer
    }


    /**
     * Runs on the main thread with priority 100. Only code 1102 is handled, and its data must be a
     * ModifyCommentBean. Each non-null field overwrites the row at selectPosition; for example,
     * ping_num 3 with is_like and like_num null changes only comment_num.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        if (event?.code == 1102) {
            val bean = event.data as? ModifyCommentBean
            bean?.run {
                if (ping_num != null) {
                    mListAdapter.data[selectPosition].comment_num = ping_num
                }
                if (is_like != null) {
                    mListAdapter.data[selectPosition].set_like(is_like)
                }
                if (like_num != null) {
                    mListAdapter.data[selectPosition].like_num = like_num
                }
                // Refreshes every item, including the header, rather than only the edited row.
                mListAdapter.notifyItemRangeChanged(0, mListAdapter.itemCount)
            }

        }
    }

    /**
     * On success, postDetailData must be set before addHeaderView, because the header choice reads
     * content_type. addHeaderView must run before the tvCommentNum lookup, because that lookup
     * needs headView.
     */
    override fun loadData() {
        AppModule.service.getPostDetail(postId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<HomeContentListBean?>() {
                override fun onSuccess(response: HomeContentListBean?) {
                    uid = response?.user_info?.uid
                    postDetailData = response
                    totalComment = response?.ping_num ?: 0
                    addHeaderView()
                    binding.tvComment.text = response?.ping_num.toString()
                    binding.tvShare.text = response?.share_num.toString()
                    updateCollectUI()
                    updateLikeUI()

                    // Updates the header's comment label, which exists only once headView has been
                    // inflated.
                    headView?.findViewById<TextView?>(R.id.tvCommentNum)?.text = "评论（${response?.ping_num}）"
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorMessage)
                }
            })
    }

    /**
     * Shows the player view and stores it in detailPlayer before addHeaderView calls initVideo, so
     * the base class can reach the player from then on.
     */
    private fun showVideoView() {
        ivVideoThumb = ImageView(context).apply { scaleType =  ImageView.ScaleType.CENTER_CROP }
        binding.videoDetail.visibility = View.VISIBLE
        detailPlayer = binding.videoDetail
    }

    /**
     * Only the first call inflates and attaches the header: content type 6 gets the video layout,
     * and every other type gets the layout with the image grid. Later calls only run
     * initHeaderView again with the current data.
     */
    private fun addHeaderView() {
        if (isFirstAddHeader) {
            isFirstAddHeader = false
            if (postDetailData?.content_type == 6) {
                headView = View.inflate(context, R.layout.header_post_detail_video, null)
                showVideoView()
                if (!postDetailData?.images.isNullOrEmpty()){
                    ivVideoThumb?.setNetImage(postDetailData?.images?.get(0))
                }
                initVideo(postDetailData?.video_url ?: "", ivVideoThumb)
            }else{
                headView = View.inflate(context, R.layout.header_post_detail, null)
                rvImages = headView?.findViewById(R.id.recyclerView)
            }
            setHeadAndEmptyEnable(true)
            // Both branches above assign headView, so the non-null assertion holds here.
            mListAdapter.addHeaderView(headView!!)
            mListAdapter.notifyDataSetChanged()
            // These lookups run for either layout; an id missing from the inflated layout gives
            // null, and the later ?. calls skip it.
            tvCommentHot = headView?.findViewById(R.id.tvCommentHot)
            tvCommentNew = headView?.findViewById(R.id.tvCommentNew)
            ivAvatar = headView?.findViewById(R.id.ivAvatar)
            btAddFollow = headView?.findViewById(R.id.btAddFollow)
            tvNickName = headView?.findViewById(R.id.tvNickName)
            tvPublishTime = headView?.findViewById(R.id.tvPublishTime)
        }
        initHeaderView()
    }

    /**
     * Can run on every loadData, which is safe because setOnClickListener replaces any earlier
     * listener instead of adding one.
     */
    private fun initHeaderView() {
        tvCommentHot?.setOnClickListener{
            // Tapping the sort that is already active does nothing. Otherwise the presenter's type
            // changes, the button colours swap, and onRefresh reloads the list in the new order.
            if(presenter?.type !=SORT_HOT){
                presenter?.type = SORT_HOT
                setSortTextStyle(SORT_HOT)
                onRefresh()
            }
        }
        tvCommentNew?.setOnClickListener {
            if(presenter?.type !=SORT_NEW){
                presenter?.type = SORT_NEW
                onRefresh()
                setSortTextStyle(SORT_NEW)
            }
        }
        // Followed (is_follow 1) sends type 2; anything else sends type 1. fetchFollow then stores
        // 1 only for type 1.
        btAddFollow?.setOnClickListener { checkLogin { if (postDetailData?.is_follow() == 1) fetchFollow(2) else fetchFollow( 1) } }
        ivAvatar?.setOnClickListener {
            it.click {
                UserHomeActivity.startActivity(context, uid)
            }
        }
        // The click listeners above are attached even when no post has loaded; the field filling
        // below needs data.
        val data = postDetailData ?: return
        updateFollowUI()
        updateUserUI()

        // Type 6 fills the video header's text fields, type 1 shows plain text with the image
        // grid, and any other type shows the web block, loaded from the post serialized to JSON.
        when(data.content_type){

            6 -> {
                headView?.findViewById<TextView?>(R.id.webTitle)?.text = data.title
                headView?.findViewById<TextView?>(R.id.tv_video_count)?.text = data.view_num?.toString()
                headView?.findViewById<TextView?>(R.id.webContent)?.text = data.content
            }
            1 -> {
                headView?.findViewById<ConstraintLayout?>(R.id.clSimpleTopContent)?.visibility = View.VISIBLE
                headView?.findViewById<ConstraintLayout?>(R.id.clWebTopContent)?.visibility = View.GONE
                headView?.findViewById<TextView?>(R.id.tvPublishContent)?.let {
                    // The body text is set only when the post carries user_info.
                    if (data.user_info != null) {
                        it.text = data.content
                    }
                }
                updateRvImagesUI()
            }
            else -> {
                headView?.findViewById<ConstraintLayout?>(R.id.clSimpleTopContent)?.visibility = View.GONE
                headView?.findViewById<ConstraintLayout?>(R.id.clWebTopContent)?.visibility = View.VISIBLE
                headView?.findViewById<TextView?>(R.id.webTitle)?.text = data.title
                val webView = headView?.findViewById<LSWebView?>(R.id.webContent)
                locationWebUtils.loadData(attachActivity, webView, GsonUtils.toJson(postDetailData), postDetailData)
            }
        }
    }

    /**
     * The follow flag and button change only after the server succeeds; a failure just shows the
     * error message.
     */
    private fun fetchFollow(type: Int) {
        AppModule.service.setFollow(type, postDetailData?.user_info?.uid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    postDetailData?.set_follow(if (type == 1) 1 else 0)
                    updateFollowUI()
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorMessage)
                }
            })
    }

    /**
     * Wraps the bean as event code 1101 and sends it through EventDispatcher. Fields left null in
     * the bean are sent as null.
     */
    private fun postSend(modifyCommentBean: ModifyCommentBean?) {
        val event = Event<Any?>()
        event.code = 1101
        event.data = modifyCommentBean
        EventDispatcher.getInstance().post(event)
    }


    /**
     * Sends a like or unlike for one comment. On success it changes that row's data and its
     * TextView directly, with no adapter refresh. For example, like_num 5 with LIKE_YES becomes 6
     * and shows the liked icon and colour; any other islike lowers it to 4.
     */
    private fun fetchUserLike(view: View, itemData: ItemCommentBean, cont_type: String, post_id: String?, comment_id: String?, faUid: String?, islike: Int) {
        AppModule.service.getLike(cont_type, post_id, faUid, islike, comment_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    val drawable = ContextCompat.getDrawable(requireContext(),
                        if (islike == LIKE_YES) R.drawable.icon_detail_like else R.drawable.icon_detail_no_like)
                    // setCompoundDrawables draws with the drawable's own bounds, so without
                    // setBounds the icon would have zero size.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    (view as? TextView)?.setCompoundDrawables(drawable, null, null, null)
                    if (islike == LIKE_YES) {
                        itemData.set_like(1)
                        itemData.like_num = itemData.like_num?.plus(1)
                        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF574C))
                    } else {
                        itemData.set_like(0)
                        itemData.like_num = itemData.like_num?.minus(1)
                        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B2B7BD))
                    }
                    (view as? TextView)?.text = itemData.like_num.toString()
                }

                // Shows the server's message in addition to the local update made in onSuccess.
                override fun onBaseSuccess(response: BaseResponse<Any>?) {
                    super.onBaseSuccess(response)
                    AppToast.showShortSafe(response?.msg)
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(if (islike == 1) "点赞失败" else "取消点赞失败")
                }
            })
    }
    //点赞帖子
    fun lick() {
        // A liked post (is_like 1) sends LIKE_CANCEL (2) and any other state sends LIKE_YES (1);
        // the request never sends LIKE_NO.
        fetchUserLike(if (postDetailData?.is_like() == 1) LIKE_CANCEL else LIKE_YES)
    }

    //收藏
    fun collect() {
        // A collected post sends -1; otherwise it sends COLLECT_YES.
        fetchPostCollect(if (postDetailData?.is_collect() == 1) -1 else COLLECT_YES)
    }

    //点赞child
    fun lickChild(itemData: ItemCommentBean, view: View) {
        // Sends the "comment" type along with the comment's id and its author's uid, so the server
        // can tell comment likes from post likes.
        fetchUserLike(view, itemData, "comment", postId,itemData.comment_id, itemData.uid,  if (itemData.is_like() == 1) LIKE_CANCEL else LIKE_YES)
    }

    /**
     * Post like: sends the "post" type with the post id and author uid, and no comment id. The
     * count moves by one only after success, then updateLikeUI redraws the bar and broadcasts the
     * new state.
     */
    private fun fetchUserLike(islike: Int ) {
        AppModule.service.getLike("post", postDetailData?.id, postDetailData?.user_info?.uid, islike).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    postDetailData?.let {
                        if (islike == LIKE_YES) {
                            it.set_like(1)
                            it.like_num = it.like_num?.plus(1)
                        } else {
                            it.set_like(0)
                            it.like_num = it.like_num?.minus(1)
                        }
                        updateLikeUI()
                    }
                }

                override fun onBaseSuccess(response: BaseResponse<Any>?) {
                    super.onBaseSuccess(response)
                    AppToast.showShortSafe(response?.msg)
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(if (islike == LIKE_YES) "点赞失败" else "取消点赞失败")
                }
            })
    }
    /**
     * Also sends event 1101 with the like flag and count. Because loadData calls this method, that
     * event also goes out on every successful load, not only when the user taps like.
     */
    private fun updateLikeUI() {
        val tvLike = binding.tvLike
        val isLike: Boolean = postDetailData?.is_like() == 1
        val textColor = ContextCompat.getColor(requireContext(), if(isLike) R.color.color_FF574C else R.color.color_B2B7BD)
        val drawable = ContextCompat.getDrawable(requireContext(), if(isLike) R.drawable.icon_home_like else R.drawable.icon_home_no_like)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvLike.setCompoundDrawables(null, drawable, null, null)
        tvLike.setTextColor(textColor)
        tvLike.text = postDetailData?.like_num.toString()
        postSend(ModifyCommentBean(postDetailData?.is_like(), postDetailData?.like_num))
    }
    /**
     * Any status other than COLLECT_YES is treated as removing the collection: the flag becomes 0
     * and the count drops by one.
     */
    private fun fetchPostCollect(status: Int) {
        AppModule.service
                .collect(postDetailData?.id, status)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(response: Any?) {
                        postDetailData?.let {
                            if (status == COLLECT_YES) {
                                it.set_collect(1)
                                it.collect_num = it.collect_num?.plus(1)
                            } else {
                                it.set_collect(0)
                                it.collect_num = it.collect_num?.minus(1)
                            }
                            updateCollectUI()
                        }
                    }

                    override fun onBaseSuccess(response: BaseResponse<Any>?) {
                        super.onBaseSuccess(response)
                        AppToast.showShortSafe(response?.msg)
                    }

                    override fun onFailure(e: ApiException?) {
                        AppToast.showShortSafe(if (status == COLLECT_YES) "收藏失败" else "取消收藏失败")
                    }
                })
    }

    /**
     * Redraws only the bottom collect button; unlike updateLikeUI, it sends no event.
     */
    private fun updateCollectUI() {
        val tvCollect = binding.tvCollect
        val isCollect: Boolean = postDetailData?.is_collect() == 1
        val textColor = ContextCompat.getColor(requireContext(), if(isCollect) R.color.color_FFC555 else R.color.color_B2B7BD)
        val drawable = ContextCompat.getDrawable(requireContext(), if(isCollect) R.drawable.icon_detail_collect else R.drawable.icon_detail_add_collect)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvCollect.setCompoundDrawables(null, drawable, null, null)
        tvCollect.setTextColor(textColor)
        tvCollect.text = postDetailData?.collect_num.toString()
    }


    /**
     * 显示评论弹窗
     */
    private fun showPopupWindow() {
        // The popup is anchored on the comment list. Empty input is ignored, and a successful send
        // reloads the comments through the presenter.
        val pop = CommentPop(requireContext(),"输入您的看法")
        pop.show(requireContext(), mRecyclerView)
        pop.setOnSendListener { content: String? ->
            if (TextUtils.isEmpty(content))return@setOnSendListener
            AppModule.service.addComment(postId,uid,content)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : BaseObserver<ItemCommentBean?>() {
                    override fun onSuccess(response: ItemCommentBean?) {
                        AppToast.showShortSafe("发布成功")
                        // 显示发评论的效果
                        onRefreshData()
                    }

                    override fun onFailure(e: ApiException?) {
                        AppToast.showShortSafe(e?.errorMessage)
                    }
                })
        }
    }

    private fun onRefreshData(){
        mPresenter.getData(true)
    }

    /**
     * 切换评论排序按钮的文字颜色
     */
    private fun setSortTextStyle(type: String) {
        val selectColor = ContextCompat.getColor(requireContext(), R.color.color_202327)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.color_B2B7BD)
        if (type == SORT_HOT) {
            tvCommentHot?.setTextColor(selectColor)
            tvCommentNew?.setTextColor(normalColor)
        } else if (type == SORT_NEW) {
            tvCommentHot?.setTextColor(normalColor)
            tvCommentNew?.setTextColor(selectColor)
        }
    }

    /**
     * 帖子图片列表
     */
    private fun updateRvImagesUI() {
        // Needs the grid, which exists only in the non-video header, plus a loaded images list.
        if (rvImages == null || postDetailData == null || postDetailData?.images == null) return
        val list = postDetailData?.images ?: return
        if (list.isNotEmpty()) {
            val gridLayoutManager = rvImages?.layoutManager as GridLayoutManager
            // Column count follows the image count: 1 image gives 1 column, 2 give 2, and 4 give
            // 3.
            gridLayoutManager.spanCount = when (list.size) {
                1 -> 1
                2 -> 2
                else -> 3
            }
            // Added only once, because this method runs again on later loads and every added
            // decoration would widen the spacing.
            if (rvImages?.itemDecorationCount == 0) {
                rvImages?.addItemDecoration(MyItemDecoration(ConvertUtils.dp2px(9f), 0, 0, 0, true, 0, 0))
            }
            val adapter = DetailHeadAdapter(list)
            // Opens the full-screen viewer over the whole image list, starting at the tapped
            // image.
            adapter.setOnItemClickListener { _, _, position ->
                ImageViewer.load(list)
                    .imageLoader(GlideImageLoader())
                    .selection(position)
                    .indicator(true)
                    .start(attachActivity!!)
            }
            rvImages?.adapter = adapter
        } else {
            // An empty list hides the grid rather than leaving blank space.
            rvImages?.visibility = View.GONE
        }
    }

    private fun deleteComment(itemData: ItemCommentBean, position: Int) {
        // The current user's own comment gets a delete confirmation. Anyone else's opens the
        // report dialog with type 2 and the comment id.
        if (UserInfoManager.getUserID() == itemData.uid) {
            DialogUtils.privacyDialog(context, true, object : DialogUtils.PrivacyBtCallBack {
                override fun confirm() {
                    AppModule.service.delComment(itemData.comment_id)
                        .compose(RxTransformers.composeTransformer(this@DetailListFragment))
                        .subscribe(object : BaseObserver<Any?>() {
                            override fun onSuccess(response: Any?) {
                                // Removes the row locally instead of reloading the list, then
                                // updates every count display from totalComment.
                                mListAdapter.deletePosition(position)
                                // The counts shown after deletion are the post's total comment
                                // count reduced by one.
                                totalComment -= 1
                                // Broadcasts only ping_num; like fields stay null in this event.
                                postSend(ModifyCommentBean(ping_num = totalComment))
                                binding.tvComment.text = totalComment.toString()

                                headView?.findViewById<TextView?>(R.id.tvCommentNum)?.text = "评论（${totalComment}）"
                            }

                            override fun onFailure(e: ApiException?) {
                                AppToast.showShortSafe(e?.errorMessage)
                            }

                            override fun onBaseSuccess(response: BaseResponse<Any>?) {
                                super.onBaseSuccess(response)
                                AppToast.showShortSafe(response?.msg)
                            }
                        })
                }

                override fun cancel() {}
            }, "您要刪除这条评论吗？")
        } else {
            DialogUtils.jubaoDialog(context, 2, "", itemData.comment_id, object : DialogUtils.ReprotBtCallBack {
                override fun succeed() {
                    AppToast.showShortSafe("感谢您提供的线索")
                }

                override fun error() {}
            })
        }
    }

    /**
     * 删除帖子
     */
    fun deletePost() {
        // Runs only while attached to an activity. After the server confirms, it posts event 1104
        // with the post's gid on the default EventBus and closes that activity.
        val activity = attachActivity
        activity?.let {
            CommonDialog1(it)
                .setContent(Abase.getString(R.string.delete_post_hint))
                .setOnClickListener(object : CommonDialog1.OnClickListener() {
                    override fun onClickBottomBtnRight() {
                        AppModule.service.deletePost(postId)
                            .compose(RxTransformers.composeTransformer(this@DetailListFragment))
                            .subscribe(object : BaseObserver<Any?>() {
                                override fun onSuccess(response: Any?) {
                                    EventBus.getDefault().post(Event(1104, 100, postDetailData?.gid))
                                    it.finish()
                                }

                                override fun onFailure(e: ApiException?) {
                                    AppToast.showShortSafe(e?.errorMessage)
                                }

                                override fun onBaseSuccess(response: BaseResponse<Any>?) {
                                    super.onBaseSuccess(response)
                                    AppToast.showShortSafe(response?.msg)
                                }
                            })
                    }
                }).show()
        }
    }
    /**
     * 举报
     */
    fun reportPost() {
        // Reports the post itself: type 1 with the post id and an empty comment id.
        DialogUtils.jubaoDialog(context, 1, postId, "", object : DialogUtils.ReprotBtCallBack {
            override fun succeed() {
                AppToast.showShortSafe("感谢您提供的线索")
            }

            override fun error() {}
        })
    }

    /**
     * A block given while not logged in is never run; the user only sees the login screen and a
     * prompt.
     */
    private fun checkLogin(block: (()-> Unit)?) {
        if (!UserInfoManager.isLogin()) {
            LoginActivity.start(context)
            AppToast.showShortSafe("请先登录")
            return
        }
        block?.invoke()
    }


    /**
     * 更新关注状态。
     */
    private fun updateFollowUI() {
        // The follow button is hidden on the user's own post; otherwise its background shows the
        // followed or not-followed icon.
        val uid = postDetailData?.user_info?.uid
        if (UserInfoManager.isMe(uid)) {
            btAddFollow?.visibility = View.GONE
        } else {
            btAddFollow?.visibility = View.VISIBLE
            if (YesOrNo.bool(postDetailData?.is_follow())) {
                btAddFollow?.setBackgroundResource(R.drawable.icon_home_follow)
            } else {
                btAddFollow?.setBackgroundResource(R.drawable.icon_home_add_follow)
            }
        }
    }

    /**
     * 更新用户状态。
     */
    private fun updateUserUI() {
        // Does nothing until a post has loaded. For admin posts the nickname gets three trailing
        // spaces, and TextDrawableUtils fills them in the spannable.
        val postDetailBean = postDetailData ?: return
        val userInfoBean = postDetailBean.user_info
        if (userInfoBean != null) {
            ivAvatar?.setNetImage(userInfoBean.headimage, R.drawable.placeholder_icon_head)
            if (YesOrNo.bool(postDetailBean.is_admin())) {
                //需要展示认证图标
                val spannableString = SpannableString((userInfoBean.nickname ?: "") + "   ")
                TextDrawableUtils.setDrawable(context, spannableString)
                tvNickName?.text = spannableString
            } else {
                tvNickName?.text = userInfoBean.nickname
            }
            tvPublishTime?.text = postDetailBean.create_time_text
        }
    }

    companion object {
        /**
         * Sort codes stored in presenter.type; the header buttons compare against them to skip
         * reselecting the active sort.
         */
        private  const val SORT_HOT = "1"
        private  const val SORT_NEW = "2"
        private const val LIKE_YES = 1
        private const val LIKE_NO = 0
        /**
         * Sent in a like request to remove an existing like.
         */
        private const val LIKE_CANCEL = 2
        private const val COLLECT_YES = 1
    }

    private val binding by FragmentBindingDelegate(FragmentDetailListBinding::class.java)
    private val locationWebUtils = LocationWebUtils()
    /**
     * Guards the one-time header inflation in addHeaderView and is cleared after the first call.
     */
    private var isFirstAddHeader = true

}
