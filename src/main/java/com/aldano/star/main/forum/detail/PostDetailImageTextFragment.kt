/*
 * Shows one image-and-text forum post, read from the "post_detail" argument, and handles liking,
 * collecting, following the author and the game, sharing, reporting, deleting and commenting on
 * it. restoreState stores the bean in post. initView adds the comment-list child fragment, fills
 * the views from post and wires the click handlers. Each action calls ApiManager.service and
 * changes post only in its success callback, then redraws through the matching update method and,
 * for likes, collects and comments, posts event 110200 carrying the bean. The app bar offset
 * drives the bottom scroll button, and an EventBus handler lowers the comment count on event
 * 120200.
 */
package com.aldano.star.main.forum.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import com.blankj.utilcode.util.FragmentUtils
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.bean.PostItemBean
import com.aldano.star.databinding.FragmentPostDetailImageTextBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.aldano.star.utils.upload.UploadHelper
import com.aldano.star.widget.CustomFlexboxLayoutManager
import comment.CommentSortPopup
import app.common.AppUseReporter
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.common.DisplayFormatter
import event.Event
import java.io.File
import kotlin.math.abs
import app.network2.ApiManager
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.network.ToastUtils2
import app.ui.CommentPopup
import app.ui.CommonDialog
import app.ui.ReportDialogs
import app.cachedata.UserManager
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.image2.loadUrlDefaults

/**
 * Registers itself as the AppBarLayout offset listener, so onOffsetChanged keeps isCollapsed
 * current for the bottom scroll button.
 */
class PostDetailImageTextFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {
    /**
     * True only while the app bar is scrolled to its full range. onOffsetChanged writes it, and
     * updateScrollButton and the bottom scroll button read it.
     */
    private var isCollapsed = false
    /**
     * The single bean that every view reads. The toggle and comment callbacks write flags and
     * counts back into it, so the views and the posted events carry the latest local state.
     */
    private var post: PostItemBean? = null
    private val bindingDelegate = FragmentBindingDelegate(FragmentPostDetailImageTextBinding::class.java)
    private val binding: FragmentPostDetailImageTextBinding by bindingDelegate
    private val topicAdapter: PostDetailTopicAdapter by lazy {
        PostDetailTopicAdapter()
    }
    /**
     * Built lazily from this fragment's own arguments. It is nullable, so the add in initView and
     * each setSortType call are skipped when create returns null.
     */
    private val commentListFragment: PostDetailCommentListFragment? by lazy {
        create(PostDetailCommentListFragment::class.java, arguments)
    }

    // 当前评论排序类型：1是热门，2是最新
    private var commentSortType = 2

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_post_detail_image_text

    override fun isReady(): Boolean {
        return true
    }

    override fun initView(view: View?) {
        super.initView(view)

        // 设置状态栏颜色
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.color_F4F8F9)
            .statusBarDarkFont(true)
            .init()

        // 添加评论列表Fragment
        commentListFragment?.let {
            // The false argument adds the child fragment to flComment without hiding it.
            FragmentUtils.add(childFragmentManager, it, binding.flComment.id, false)
        }

        // The order is post content, comment header, click handlers, then the app bar listener.
        // The data and comment methods return early while post is null.
        bindPostData()
        updateCommentView()
        bindClickListeners()
        addAppBarListener()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Only a non-null arguments bundle is read. Without one, post stays null and every method
        // that starts with a post null check draws nothing.
        if (arguments != null) {
            post = arguments?.getParcelable("post_detail")
        }
    }

    fun bindPostData() {
        // The follow, like and collect updates below run before the user fields are filled, so
        // their icons and counts come from the same bean.
        val bean = post ?: return
        updateFollowUserButton()
        updateLikeView()
        updateCollectView()
        val isOfficial = BooleanConverter.isIntegerTrue(bean.user_info?.is_official)
        // 用户信息
        if (UserManager.isCurrentUser(bean.user_info?.uid)) {
            // INVISIBLE rather than GONE keeps the button's space in the header for the viewer's
            // own posts.
            binding.tvFollowUser.visibility = View.INVISIBLE
        } else {
            binding.tvFollowUser.visibility = View.VISIBLE
        }
        binding.ivAvatar.loadUrlDefaults(bean.user_info?.headimage)
        binding.tvNickname.text = bean.user_info?.nickname
        binding.tvUserType.text = bean.user_info?.standing_name

        binding.ivOfficialLabel.visibility = if (isOfficial) View.VISIBLE else View.GONE

        binding.postContent.tvPostTitle.text = bean.title

        binding.postContent.tvIsOfficial.visibility =
            if (BooleanConverter.isIntegerTrue(bean.is_admin)) View.VISIBLE else View.GONE

        binding.postContent.tvIsEssence.visibility =
            if (BooleanConverter.isIntegerTrue(bean.is_tuijian)) View.VISIBLE else View.GONE

        binding.postContent.tvIsTop.visibility =
            if (BooleanConverter.isIntegerTrue(bean.is_ding)) View.VISIBLE else View.GONE

        binding.postContent.tvPostTime.text = bean.create_time_text

        binding.postContent.tvPostInfo.text = bean.view_num_text + "  " + bean.column_name

        binding.postContent.postTextContent.text = bean.content

        // When images is null the whole block is skipped and rvImage keeps the visibility it had
        // in the layout. An empty list hides it, but setImages is still called with size 0.
        val images = bean.images
        images?.let {
            if (images.isEmpty()) {
                binding.postContent.rvImage.visibility = View.GONE
            } else {
                binding.postContent.rvImage.visibility = View.VISIBLE
                if (images.size == 1) {
                    listOf(bean.cover_url ?: "")
                }
            }
            // The cover size arrives as strings and is parsed here. For example, "720" gives 720,
            // while null or a non-numeric value gives 0.
            binding.postContent.rvImage.setImages(
                bean.images,
                bean.cover_width?.toIntOrNull() ?: 0,
                bean.cover_height?.toIntOrNull() ?: 0,
                images.size
            )
        }

        // 话题标签
        val tags = bean.tags
        if (!tags.isNullOrEmpty()) {
            binding.postContent.rvTopic.visibility = View.VISIBLE
            // The flexbox layout manager and the adapter are set again on every bind, and then
            // replaceData swaps in the new tag list.
            binding.postContent.rvTopic.layoutManager =
                CustomFlexboxLayoutManager(requireContext())
            binding.postContent.rvTopic.adapter = topicAdapter
            topicAdapter.replaceData(bean.tags)
        } else {
            binding.postContent.rvTopic.visibility = View.GONE
        }

        // 游戏信息
        if (bean.game_info != null) {
            binding.postContent.clPostContentGameInfo.visibility = View.VISIBLE
            binding.postContent.ivGameIcon.loadUrlDefaults(bean.game_info?.icon)
            binding.postContent.tvGameName.text = bean.game_info?.game_name
            // Label titles that are null are dropped and the rest are joined with " · ". For
            // example, titles A, null and B give "A · B", and null labels give an empty string.
            binding.postContent.tvGameType.text =
                (bean.game_info?.labels?.mapNotNull { it.title } ?: emptyList()).joinToString(" · ")
            updateFollowGameButton()
        } else {
            binding.postContent.clPostContentGameInfo.visibility = View.GONE
        }
    }

    fun updateLikeView() {
        val post = this.post ?: return

        // 点赞数量与图标状态
        if (BooleanConverter.isPositive(post.like_num)) {
            // The count is shown in two places, the in-content action row and the bottom bar. Both
            // are shown or hidden together and receive the same formatted text.
            binding.postContent.tvPostContentLikeNum.visibility = View.VISIBLE
            binding.tvBottomLikeNum.visibility = View.VISIBLE
            binding.postContent.tvPostContentLikeNum.text =
                DisplayFormatter.formatCount(post.like_num)
            binding.tvBottomLikeNum.text = DisplayFormatter.formatCount(post.like_num)
        } else {
            binding.postContent.tvPostContentLikeNum.visibility = View.GONE
            binding.tvBottomLikeNum.visibility = View.GONE
        }
        if (BooleanConverter.isIntegerTrue(post.is_like)) {
            // 已点赞
            binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_like)
            // The liked state uses color_15C5CD for both count texts and the unliked state uses
            // color_50575E, so both bars always match.
            binding.postContent.tvPostContentLikeNum.setTextColor(
                AppContext.getColor(
                    R.color.color_15C5CD
                )
            )

            binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_like)
            binding.tvBottomLikeNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))

        } else {
            binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_unlike)
            binding.postContent.tvPostContentLikeNum.setTextColor(
                AppContext.getColor(
                    R.color.color_50575E
                )
            )

            binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_unlike)
            binding.tvBottomLikeNum.setTextColor(AppContext.getColor(R.color.color_50575E))
        }
    }

    /**
     * Mirrors updateLikeView for collect_num and is_collect, applying the same count text and
     * colors to the in-content row and the bottom bar.
     */
    fun updateCollectView() {
        val post = this.post ?: return
        // 收藏数量与图标状态
        if (BooleanConverter.isPositive(post.collect_num)) {
            binding.postContent.tvPostContentCollectNum.visibility = View.VISIBLE
            binding.tvBottomCollectNum.visibility = View.VISIBLE
            binding.postContent.tvPostContentCollectNum.text =
                DisplayFormatter.formatCount(post.collect_num)
            binding.tvBottomCollectNum.text =
                DisplayFormatter.formatCount(post.collect_num)
        } else {
            binding.postContent.tvPostContentCollectNum.visibility = View.GONE
            binding.tvBottomCollectNum.visibility = View.GONE
        }
        if (BooleanConverter.isIntegerTrue(post.is_collect)) {
            // 已收藏
            binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_collect)
            binding.postContent.tvPostContentCollectNum.setTextColor(
                AppContext.getColor(
                    R.color.color_15C5CD
                )
            )

            binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_collect)
            binding.tvBottomCollectNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_uncollect)
            binding.postContent.tvPostContentCollectNum.setTextColor(
                AppContext.getColor(
                    R.color.color_50575E
                )
            )

            binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_uncollect)
            binding.tvBottomCollectNum.setTextColor(AppContext.getColor(R.color.color_50575E))
        }
    }

    /**
     * Unlike the like and collect updates, this has no early return on a null post. It styles the
     * button from post?.is_follow, giving a bordered grey look for followed and a filled look
     * otherwise.
     */
    fun updateFollowUserButton() {
        if (BooleanConverter.isIntegerTrue(post?.is_follow)) {
            // 已关注
            binding.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.tvFollowUser.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            binding.tvFollowUser.setStrokeWidth(1)
            binding.tvFollowUser.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))

            binding.tvFollowUser.text = AppContext.getString(R.string.is_follow)
        } else {
            binding.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvFollowUser.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvFollowUser.setStrokeWidth(0)

            binding.tvFollowUser.text = AppContext.getString(R.string.follow)
        }
    }

    /**
     * Reads the follow flag from game_info, not from the post's own is_follow, so the game button
     * and the author button are styled independently.
     */
    fun updateFollowGameButton() {
        if (BooleanConverter.isIntegerTrue(post?.game_info?.is_follow)) {
            // 已关注
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.postContent.tvFollowGame.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.postContent.tvFollowGame.setStrokeWidth(1)
            binding.postContent.tvFollowGame.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))

            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.is_follow)
        } else {
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.postContent.tvFollowGame.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            binding.postContent.tvFollowGame.setStrokeWidth(0)

            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.follow)
        }
    }

    /**
     * Runs once per initView. The like and collect actions are wired twice, once in the content
     * row and once in the bottom bar, and both copies call the same toggle methods.
     */
    fun bindClickListeners() {
        // 返回按钮
        binding.ivBack.setThrottledClickListener {
            val activity = findBaseActivity()
            activity?.finish()
        }

        // 更多
        binding.ivMore.setThrottledClickListener {
            // The menu opens only when share_info is present. isCurrentUser is passed so the
            // dialog can tell whether the post is the viewer's own, and its callbacks route to
            // report or delete.
            post?.share_info?.let {
                val contentType = ShareUtils.ShareContentType.POST
                val isCurrentUser = UserManager.isCurrentUser(post?.user_info?.uid)
                BottomShareDialog.showDialog(
                    childFragmentManager,
                    post?.id,
                    it,
                    contentType,
                    false,
                    isCurrentUser,
                    object : BottomShareDialog.ShareActionListener {
                        override fun onReport() {
                            openPostReport()
                        }

                        override fun onDelete() {
                            showDeletePostDialog()
                        }
                    })
            }
        }

        // 帖子内容中的头像、昵称、关注按钮
        binding.ivAvatar.setThrottledClickListener {
            UserHomeActivity.start(requireContext(), post?.user_info?.uid)
        }

        binding.tvNickname.setThrottledClickListener {
            UserHomeActivity.start(requireContext(), post?.user_info?.uid)
        }
        binding.tvFollowUser.setLoginClickListener(requireContext()) {
            toggleFollowUser()
        }
        binding.postContent.tvFollowGame.setLoginClickListener(requireContext()) {
            toggleFollowGame()
        }

        // =========================点赞、收藏、分享========================
        binding.postContent.clPostContentLike.setLoginClickListener(requireContext()) {
            toggleLike()
        }

        binding.postContent.clPostContentCollect.setLoginClickListener(requireContext()) {
            toggleCollect()
        }

        // Opens the same share dialog as the more button but without the extra flags or the report
        // and delete listener.
        binding.postContent.clPostContentShare.setThrottledClickListener {
            post?.share_info?.let {
                BottomShareDialog.showDialog(
                    childFragmentManager,
                    post?.id,
                    it,
                    ShareUtils.ShareContentType.POST
                )
            }
        }

        // 游戏信息，跳转游戏详情
        binding.postContent.ivGameIcon.setThrottledClickListener {
            GameDetailActivity.start(context, post?.gid)
        }
        binding.postContent.tvGameName.setThrottledClickListener {
            GameDetailActivity.start(context, post?.gid)
        }
        binding.postContent.tvGameType.setThrottledClickListener {
            GameDetailActivity.start(context, post?.gid)
        }

        // 前往论坛
        binding.postContent.tvGoForum.setThrottledClickListener {
            ForumActivity.start(context, post?.gid)
        }


        // ==========================底部栏============================
        // 上下滚动按钮
        binding.ivBottomPageStatus.setThrottledClickListener {
            // Passing isCollapsed flips the bar: a collapsed bar gives setExpanded(true) and
            // expands it, an expanded bar gives false and collapses it.
            binding.appbarLayout.setExpanded(isCollapsed)
        }

        // 收藏按钮
        binding.ivBottomCollectStatus.setLoginClickListener(requireContext()) {
            toggleCollect()
        }

        // 点赞按钮
        binding.ivBottomLikeStatus.setLoginClickListener(requireContext()) {
            toggleLike()
        }

        // 评论吐司框
        binding.llBottomCommentTop.setLoginClickListener(requireContext(), 1000) {
            showCommentInput()
        }

        // 评论按钮
        binding.bottomComment.setLoginClickListener(requireContext(), 1000) {
            showCommentInput()
        }

        // 话题标签点击
        topicAdapter.setOnItemClickListener { _, _, position ->
            val item = topicAdapter.getItem(position)
            TopicActivity.start(context, item.id)
        }

        // 评论排序类型切换
        binding.tvCommentSortType.setThrottledClickListener {
            // The popup gets the current type so it can mark it. The callback stores the chosen
            // type, relabels the button (1 shows hottest, any other value shows latest) and passes
            // the type to the comment list.
            CommentSortPopup.showSortPopup(requireContext(), binding.tvCommentSortType, commentSortType) { type ->
                commentSortType = type
                if (commentSortType == 1) {
                    binding.tvCommentSortType.text = getString(R.string.hottest)
                } else {
                    binding.tvCommentSortType.text = getString(R.string.latest)
                }
                commentListFragment?.setSortType(commentSortType)
                // The scroll to the top is posted with a 200 ms delay instead of being run at
                // once.
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }, 200L)
            }
        }
    }

    /**
     * The loading dialog opened in the submit listener is closed later by sendComment's callbacks
     * or by a failed upload in uploadCommentImages.
     */
    fun showCommentInput() {
        // 显示评论弹窗
        val commentPopup =
            CommentPopup(this, AppContext.getString(R.string.post_detail_send_comment_tips))
        commentPopup.showAt(requireContext(), binding.bottomComment)

        // 监听评论提交结果
        commentPopup.setSubmitListener { content, imageList ->
            LoadingDialog.showDialog(requireContext(), "发布中..", false)
            // Text-only comments go straight to sendComment. With images attached, they are
            // uploaded first and sendComment is called from the upload callback.
            if (imageList.isNullOrEmpty()) {
                sendComment(content)
            } else {
                uploadCommentImages(content, imageList)
            }
        }
    }

    /**
     * Called at start-up, after a new comment is sent and after event 120200. A positive ping_num
     * shows the list and the count in the title, and otherwise the list is hidden and the empty
     * tips are shown.
     */
    fun updateCommentView() {
        val bean = post ?: return
        binding.ivBottomCommentTopAvatar.loadUrlDefaults(UserManager.getCurrentUser()?.headimage, R.drawable.icon_comment_head_default)
        if (BooleanConverter.isPositive(bean.ping_num)) {
            binding.flComment.visibility = View.VISIBLE
            binding.llNoCommentTips.visibility = View.GONE
            // The title is the comment string with the count in full-width brackets, so a ping_num
            // of 12 appends "（12）".
            binding.tvCommentTitle.text =
                AppContext.getString(R.string.comment) + "（${bean.ping_num}）"
        } else {
            binding.flComment.visibility = View.GONE
            binding.llNoCommentTips.visibility = View.VISIBLE
            binding.tvCommentTitle.text = AppContext.getString(R.string.comment)
        }
    }

    /**
     * The image arguments default to null for text-only comments. uploadCommentImages supplies the
     * uploaded URL and the first image's width and height as strings.
     */
    fun sendComment(
        content: String?,
        imageUrl: String? = null,
        imageWidth: String? = null,
        imageHeight: String? = null
    ) {
        ApiManager.service.addComment(
            post?.id,
            post?.user_info?.uid,
            content,
            imageUrl = imageUrl,
            imageWidth = imageWidth,
            imageHeight = imageHeight
        ).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ItemCommentBean>() {
                override fun onResponse(response: BaseResponse<ItemCommentBean>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(bean: ItemCommentBean?) {
                    // The dialog is closed first, whatever happens next. A null ping_num is left
                    // null and is not raised to 1.
                    LoadingDialog.dismissAsync()
                    // 评论数不为空时加1
                    post?.ping_num?.let {
                        post?.ping_num = it.toInt() + 1
                    }
                    // 刷新评论列表
                    commentListFragment?.setSortType(commentSortType)

                    // 更新评论个数
                    updateCommentView()
                    // Posts event 110200 with the mutated bean, the same code the like and collect
                    // callbacks use.
                    EventDispatcher.getInstance().post(Event(110200, post))

                    AppUseReporter.reportUserBehavior(UserBehaviorSource.COMMENT_REPLY, post?.id)
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * The request type is fixed from is_like before the call. For example, is_like 1 sends 2 and
     * is_like 0 sends 1, while the success branch flips is_like again as it stands at callback
     * time.
     */
    fun toggleLike() {
        // 1是点赞，2是取消点赞
        val likeType =
            if (BooleanConverter.isIntegerTrue(post?.is_like))
                2
            else
                1
        ApiManager.service.setLike(
            "post",
            post?.id,
            post?.user_info?.uid,
            likeType
        ).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                // This toast shows the server's message. onError shows errorUserMsg instead.
                override fun onResponse(response: BaseResponse<Any>?) {
                    super.onResponse(response)

                    ToastUtils2.showToast(response?.msg)
                }

                // The flag and the count change only after the server succeeds, so a failed
                // request leaves the view as it was.
                override fun onSuccess(o: Any?) {
                    // 判断是否点赞，根据点赞状态修改点赞数量并更新点赞视图
                    if (BooleanConverter.isIntegerTrue(post?.is_like)) {
                        // 已点赞，取消点赞，点赞数减1
                        post?.is_like = 0

                        // 点赞数不为空时减少，确保不会小于0
                        post?.like_num?.let {
                            // A count of 0 stays 0 on unlike, and 5 becomes 4. The increment
                            // branch has no upper guard.
                            val currentLikeNum = it.toInt()
                            if (currentLikeNum > 0) {
                                post?.like_num = currentLikeNum - 1
                            }
                        }
                    } else {
                        // 未点赞，点赞数加1
                        post?.is_like = 1

                        // 点赞数不为空时增加
                        post?.like_num?.let {
                            val currentLikeNum = it.toInt()
                            post?.like_num = currentLikeNum + 1
                        }
                    }

                    // Only a new like (type 1) is reported to AppUseReporter. An unlike is not.
                    if (likeType == 1) {
                        AppUseReporter.reportUserBehavior(UserBehaviorSource.POSTS_LIKE, post?.id)
                    }

                    updateLikeView()
                    EventDispatcher.getInstance().post(Event(110200, post))
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * collect is 1 when the post is already collected. The request then sends 1 to collect an
     * uncollected post and 2 to uncollect a collected one.
     */
    fun toggleCollect() {
        val collect =
            if (BooleanConverter.isIntegerTrue(post?.is_collect))
                1
            else
                0
        ApiManager.service.setCollect(
            post?.id,
            if (collect == 0) 1 else 2
        )
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onResponse(response: BaseResponse<Any>?) {
                    super.onResponse(response)

                    ToastUtils2.showToast(response?.msg)
                }

                // As in toggleLike, the flag is re-read at callback time. The decrement stops at
                // 0, and a null collect_num stays null in both branches.
                override fun onSuccess(o: Any?) {
                    // 判断收藏状态，收藏则取消收藏，收藏数-1，未收藏则开始收藏，收藏数+1
                    if (BooleanConverter.isIntegerTrue(post?.is_collect)) {
                        // 取消收藏
                        post?.is_collect = 0

                        // 获取并减少收藏数，考虑到收藏数可能为null
                        post?.collect_num?.let {
                            val collectNum = it.toInt()
                            if (collectNum > 0) {  // 确保收藏数不会为负数
                                post?.collect_num = collectNum - 1
                            }
                        }
                    } else {
                        // 开始收藏
                        post?.is_collect = 1

                        // 获取并增加收藏数，考虑到收藏数可能为null
                        post?.collect_num?.let {
                            val collectNum = it.toInt()
                            post?.collect_num = collectNum + 1
                        }
                    }

                    updateCollectView()
                    EventDispatcher.getInstance().post(Event(110200, post))
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * Only the flag changes here. No follower count is kept, and no onResponse toast is shown,
     * unlike the like and collect calls.
     */
    fun toggleFollowUser() {
        val follow =
            if (BooleanConverter.isIntegerTrue(post?.is_follow))
                2 //取消关注
            else
                1 //关注
        ApiManager.service.setFollowUser(follow, post?.user_info?.uid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                // Flips post.is_follow and then restyles tvFollowUser through
                // updateFollowUserButton.
                override fun onSuccess(o: Any?) {
                    // 判断关注状态，更新视图
                    if (BooleanConverter.isIntegerTrue(post?.is_follow)) {
                        // 取消关注
                        post?.is_follow = 0
                    } else {
                        // 开始关注
                        post?.is_follow = 1
                    }

                    updateFollowUserButton()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Sends post.gid with 2 to unfollow a followed game and 1 to follow one that is not followed,
     * based on game_info.is_follow.
     */
    fun toggleFollowGame() {
        val follow =
            if (BooleanConverter.isIntegerTrue(post?.game_info?.is_follow))
                2 //取消关注
            else
                1 //关注
        ApiManager.service.setFollowGame(follow, post?.gid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(o: Any?) {
                    // With game_info null the flag is left unchanged, but updateFollowGameButton
                    // still runs.
                    post?.game_info?.let {
                        // 判断关注状态，更新视图
                        if (BooleanConverter.isIntegerTrue(it.is_follow)) {
                            // 取消关注
                            post?.game_info?.is_follow = 0
                        } else {
                            // 开始关注
                            post?.game_info?.is_follow = 1
                        }
                    }
                    updateFollowGameButton()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Nothing is shown when no base activity is found. The captured activity is the one finished
     * after a successful delete.
     */
    fun showDeletePostDialog() {
        val activity = findBaseActivity()
        if (activity != null) {
            // 删除帖子确认对话框，删除成功后关闭页面
            CommonDialog(activity)
                .setTitleText(AppContext.getString(R.string.delete_post))
                .setMessage(AppContext.getString(R.string.delete_post_hint))
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        // Inside the callback object, this refers to the DialogCallback, so the
                        // fragment is named explicitly for the lifecycle-bound transformer.
                        ApiManager.service.deletePost(post?.id)
                            .compose(RxTransformers.composeTransformer(this@PostDetailImageTextFragment))
                            .subscribe(object : ApiObserver<Any>() {
                                override fun onResponse(response: BaseResponse<Any>?) {
                                    super.onResponse(response)
                                    ToastUtils2.showToast(response?.msg)
                                }

                                override fun onError(e: ApiException?) {
                                    ToastUtils2.showToast(e?.errorMessage)
                                }

                                override fun onSuccess(o: Any?) {
                                    // Closing the host activity is the only local effect of the
                                    // delete. No event is posted here.
                                    activity.finish()
                                }
                            })
                    }
                }).show()
        }
    }

    /**
     * Called from onOffsetChanged on every offset change, choosing the bottom button icon from
     * isCollapsed.
     */
    fun updateScrollButton() {
        if (isCollapsed) {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_scroll_ratio)
        } else {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_comment)
        }
    }

    /**
     * The report dialog opens inside clickWithLoginCheck, so it runs under the same check the
     * other gated actions go through.
     */
    fun openPostReport() {
        requireContext().clickWithLoginCheck {
            // 举报帖子对话框
            ReportDialogs.reportByReason(context, post?.id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            // 删除评论
            120200 -> {
                // 获取当前评论数，考虑到ping_num可能为null
                post?.ping_num?.let {
                    // The count is lowered and the header redrawn only while ping_num is above 0.
                    // A null or zero count leaves both untouched.
                    val pingNum = it.toInt()
                    if (pingNum > 0) {
                        // 减少评论数
                        post?.ping_num = pingNum - 1

                        // 更新评论个数
                        updateCommentView()
                    }
                }
            }
        }
    }

    /**
     * Pairs with the removal in onDestroyView, so each view instance adds this listener once and
     * removes it once.
     */
    fun addAppBarListener() {
        binding.appbarLayout.addOnOffsetChangedListener(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            // Collapsed means the offset covers the full range. For example, with totalScrollRange
            // 600, an offset of -600 gives 1f and true, while -300 gives 0.5 and false. A range of
            // 0 gives 0/0f, which is NaN and so false.
            isCollapsed = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat() == 1f
            updateScrollButton()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from the app bar so a destroyed view no longer calls back into
        // it.
        binding.appbarLayout.removeOnOffsetChangedListener(this)
    }

    /**
     * The caller routes only non-empty lists here, so imageList[0] exists when the upload
     * succeeds.
     */
    fun uploadCommentImages(
        content: String?,
        imageList: List<LocalMedia>
    ) {
        // 获取本地图片文件列表
        val imageFiles = imageList.map { File(it.getRealPath()) }

        // 上传图片，成功后带上第一张图片发送评论
        val uploadHelper = UploadHelper(this, context)
        // Every selected file is handed to uploadImages, but the success callback receives one
        // URL.
        uploadHelper.uploadImages(imageFiles, object : UploadHelper.UploadListener {
            override fun onSuccess(url: String) {
                // The width and height come from the first local media item and are turned into
                // strings to match sendComment's parameters.
                val media = imageList[0]
                sendComment(content, url, media.width.toString(), media.height.toString())
            }

            // A failed upload closes the loading dialog and shows the message, and no comment
            // request is made.
            override fun onFailure(code: Int, message: String?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(message)
            }

            // Each progress tick rewrites the loading dialog text with the percentage, for example
            // "发布中..40%".
            override fun onProgress(progress: Int) {
                // 刷新弹窗
                LoadingDialog.showOrUpdate(requireContext(), "发布中.." + progress + "%")
            }
        })
    }
}
