/*
 * Shows a single forum post inside a collapsing app bar and keeps its like, collect, follow and
 * comment widgets in step with server calls. The post arrives as a parcelable argument in
 * restoreState, and initView then binds it, inserts the comment list child fragment and wires
 * every click. Each toggle method sends a request built from the current postItem flags and, only
 * on success, flips those flags and counts in place, redraws the matching views and, for likes,
 * collects and comments, posts an Event with code 110200 carrying the post. The AppBarLayout
 * offset callback keeps isCollapsed current, and the bottom page button reads it to expand or
 * collapse the bar. A received event with code 120200 lowers the comment count.
 */
package com.aldano.star.main.forum.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import app.common.AppUseReporter
import app.common.DisplayFormatter
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.cachedata.UserManager
import app.ui.CommentPopup
import app.ui.CommonDialog
import app.ui.ReportDialogs
import comment.CommentSortPopup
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
import com.aldano.star.databinding.FragmentPostDetailRicherTextBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.aldano.star.utils.upload.UploadHelper
import com.aldano.star.video.DetailVideoHelper
import com.aldano.star.video.DetailVideoPlayer
import com.aldano.star.widget.CustomFlexboxLayoutManager
import com.aldano.star.widget.richtext.RichTextAdapter
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import java.io.File
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import videoconfig.VideoConfigProvider
import richtext.RichTextAllParser
import event.Event
import com.gyf.immersionbar.ImmersionBar

/**
 * 帖子详情-富文本形式
 */
class PostDetailRicherTextFragment :
    BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    // 排序类型 1:最热 2:最新
    private var sortType: Int = 2

    /**
     * View binding for the fragment layout, provided by FragmentBindingDelegate; every view update
     * in this class goes through it.
     */
    private val binding: FragmentPostDetailRicherTextBinding by FragmentBindingDelegate(FragmentPostDetailRicherTextBinding::class.java)

    // 帖子信息
    private var postItem: PostItemBean? = null

    // 顶部是否折叠
    private var isCollapsed: Boolean = false

    /**
     * Created in bindPostData and shared with richTextAdapter; it stays null when there is no
     * post, so onVisibilityChanged then leaves video alone.
     */
    private var videoHelper: DetailVideoHelper? = null

    // 话题分类适配器
    private val topicAdapter by lazy { PostDetailTopicAdapter() }

    // 富文本内容适配器
    private val richTextAdapter by lazy { RichTextAdapter() }

    // 评论列表
    private val commentListFragment: PostDetailCommentListFragment? by lazy {  create(PostDetailCommentListFragment::class.java, arguments)  }

    /**
     * Supplies the layout resource that the base fragment inflates for this screen.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_post_detail_richer_text
    }

    /**
     * Runs before initView in the base lifecycle so that postItem is set before binding; if the
     * "post_detail" argument is missing, postItem stays null and every bind or update method below
     * returns early.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        arguments?.let { postItem = it.getParcelable("post_detail") }
    }

    /**
     * Sets up the screen once the content view exists; bindPostData and updateCommentViews depend
     * on postItem being set by restoreState.
     */
    override fun initView(contentView: View?) {
        super.initView(contentView)

        // Makes the content fit below the system bars with a light status bar background and dark
        // status bar icons.
        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.color_F4F8F9)
            .statusBarDarkFont(true)
            .init()

        // 初始化评论列表Fragment
        commentListFragment?.let {
            // Puts the lazily created comment list fragment, built from this fragment's own
            // arguments, into the flComment container through the child fragment manager.
            FragmentUtils.replace(childFragmentManager, it, binding.flComment.id, false)
        }

        // 初始化帖子数据
        bindPostData()
        // 初始化评论数据
        updateCommentViews()
        // 初始化点击事件
        setupClickListeners()
        // 监听AppBarLayout的滚动偏移
        binding.appbarLayout.addOnOffsetChangedListener(this)

    }

    /**
     * Always reports ready, so the base fragment never has to wait on this screen.
     */
    override fun isReady(): Boolean {
        return true
    }


    /**
     * Follows visibility changes of the fragment to resume or pause the video currently held by
     * videoHelper.
     */
    override fun onVisibilityChanged(isVisibleToUser: Boolean, invokedFromParent: Boolean, onlyMe: Boolean) {
        super.onVisibilityChanged(isVisibleToUser, invokedFromParent, onlyMe)
        // Acts only when the current player is a DetailVideoPlayer; any other player type, or no
        // helper yet, is left untouched.
        val player: GSYVideoPlayer? = videoHelper?.currentPlayer
        if (player is DetailVideoPlayer) {
            // Resumes only when both the callback flag and userVisibleHint say the fragment is
            // visible; any other combination pauses.
            if (isVisibleToUser && userVisibleHint) {
                player.startIfIdle()
            } else {
                player.pauseIfPlaying()
            }
        }
    }

    /**
     * 初始化帖子数据
     */
    private fun bindPostData() {
        // Does nothing without a post, which leaves every view in its layout default.
        val post = postItem ?: return
        // 关注用户
        updateFollowUserButton()
       // 点赞
        updateLikeViews()
        // 收藏
        updateCollectViews()

        // Hides the follow button on the viewer's own post; INVISIBLE keeps its space, so the
        // header layout does not shift.
        if (UserManager.isCurrentUser(post.user_info?.uid)) {
            binding.tvFollowUser.visibility = View.INVISIBLE
        } else {
            binding.tvFollowUser.visibility = View.VISIBLE
        }

        // Avatar, nickname and standing name come from user_info and stay empty when user_info is
        // null.
        binding.ivAvatar.loadUrlDefaults(post.user_info?.headimage)
        binding.tvNickname.text = post.user_info?.nickname
        binding.tvUserType.text = post.user_info?.standing_name
        // 发布者官方认证标签
        binding.ivOfficialLabel.visibility = if (BooleanConverter.isIntegerTrue(post.user_info?.is_official)) View.VISIBLE else View.GONE
        // 标题
        binding.postContent.tvPostTitle.text = post.title
        // 官方标签
        binding.postContent.tvIsOfficial.visibility = if (BooleanConverter.isIntegerTrue(post.is_admin)) View.VISIBLE else View.GONE
        // 推荐(精华)标签
        binding.postContent.tvIsEssence.visibility = if (BooleanConverter.isIntegerTrue(post.is_tuijian)) View.VISIBLE else View.GONE
        // 置顶
        binding.postContent.tvIsTop.visibility = if (BooleanConverter.isIntegerTrue(post.is_ding)) View.VISIBLE else View.GONE
        // 发布时间
        binding.postContent.tvPostTime.text = post.create_time_text
        // 浏览量和板块名字
        binding.postContent.tvPostInfo.text = "${post.view_num_text}  ${post.column_name}"
        // Rich text content is shown in a RecyclerView through richTextAdapter.
        binding.postContent.rvPostContent.adapter = richTextAdapter
        // The helper is bound to this fragment and passed into the adapter, so video items in the
        // rich text share the player that onVisibilityChanged controls.
        videoHelper = DetailVideoHelper(this@PostDetailRicherTextFragment)
        val videoConfig = VideoConfigProvider.getConfig()
        // Video components are supplied before setList, so they are in place when the list is
        // filled.
        richTextAdapter.setVideoComponents(videoHelper, videoConfig)
        // Parses the post's JSON content blocks into display items plus a separate list of image
        // URLs; a null json_content is passed through as null.
        val result = RichTextAllParser.parseAll(post.json_content?.toMutableList())
        // The adapter gets every image URL in the post, apart from the items themselves.
        richTextAdapter.setImageUrls(result.imageData)
        // The parsed blocks become the adapter's list.
        richTextAdapter.setList(result.data)
        // 话题分类
        if (!post.tags.isNullOrEmpty()) {
            // Topic chips are laid out with a flexbox layout manager so they wrap across lines.
            binding.postContent.rvTopic.visibility = View.VISIBLE
            binding.postContent.rvTopic.layoutManager = CustomFlexboxLayoutManager(requireContext())
            binding.postContent.rvTopic.adapter = topicAdapter
            // The adapter receives a mutable copy of the tags.
            topicAdapter.setNewData(post.tags.toMutableList())
        } else {
            binding.postContent.rvTopic.visibility = View.GONE
        }
        // 游戏信息
        post.game_info?.let { gameInfo ->
            binding.postContent.clPostContentGameInfo.visibility = View.VISIBLE
            // The game card is shown only when game_info is present; otherwise the whole block is
            // hidden.
            binding.postContent.ivGameIcon.loadUrlDefaults(gameInfo.icon)
            binding.postContent.tvGameName.text = gameInfo.game_name
            // Joins the non-null label titles with " · ": labels titled "A", null and "B" give "A
            // · B"; null labels give an empty string.
            val gameType = gameInfo.labels?.mapNotNull { it.title }?.joinToString(" · ") ?: ""
            binding.postContent.tvGameType.text = gameType
            // 关注按钮状态
            updateFollowGameButton()
        } ?: run {
            binding.postContent.clPostContentGameInfo.visibility = View.GONE
        }
    }

    /**
     * 更新点赞状态视图
     */
    private fun updateLikeViews() {
        // Redraws both the in-content and bottom-bar like widgets from the current postItem, so
        // the two always match after any toggle.
        val post = postItem ?: return
        // 点赞数量
        if (BooleanConverter.isPositive(post.like_num)) {
            // Counts are shown only when positive; for zero, a null or a non-positive value both
            // counters are hidden.
            binding.postContent.tvPostContentLikeNum.visibility = View.VISIBLE
            binding.tvBottomLikeNum.visibility = View.VISIBLE

            // The same formatted count goes to both text views.
            binding.postContent.tvPostContentLikeNum.text = DisplayFormatter.formatCount(post.like_num)
            binding.tvBottomLikeNum.text = DisplayFormatter.formatCount(post.like_num)
        } else {
            binding.postContent.tvPostContentLikeNum.visibility = View.GONE
            binding.tvBottomLikeNum.visibility = View.GONE
        }

        // Icon and text color follow is_like: the accent color when liked, the grey color when
        // not.
        if (BooleanConverter.isIntegerTrue(post.is_like)) {
            // 已点赞
            binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_like)
            binding.postContent.tvPostContentLikeNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))

            binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_like)
            binding.tvBottomLikeNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            // 未点赞
            binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_unlike)
            binding.postContent.tvPostContentLikeNum.setTextColor(AppContext.getColor(R.color.color_50575E))

            binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_unlike)
            binding.tvBottomLikeNum.setTextColor(AppContext.getColor(R.color.color_50575E))
        }
    }

    /**
     * 更新收藏状态视图
     */
    private fun updateCollectViews() {
        // Mirrors updateLikeViews for collects, keeping the in-content and bottom-bar widgets in
        // step.
        val post = postItem ?: return
        // 收藏数量
        if (BooleanConverter.isPositive(post.collect_num)) {
            // Counters appear only for a positive collect_num and are hidden otherwise.
            binding.postContent.tvPostContentCollectNum.visibility = View.VISIBLE
            binding.tvBottomCollectNum.visibility = View.VISIBLE

            // Both counters get the same formatted number.
            binding.postContent.tvPostContentCollectNum.text = DisplayFormatter.formatCount(post.collect_num)
            binding.tvBottomCollectNum.text = DisplayFormatter.formatCount(post.collect_num)
        } else {
            binding.postContent.tvPostContentCollectNum.visibility = View.GONE
            binding.tvBottomCollectNum.visibility = View.GONE
        }

        // Icon and text color follow is_collect, using the same two colors as likes.
        if (BooleanConverter.isIntegerTrue(post.is_collect)) {
            // 已收藏
            binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_collect)
            binding.postContent.tvPostContentCollectNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))

            binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_collect)
            binding.tvBottomCollectNum.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            // 未收藏
            binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_uncollect)
            binding.postContent.tvPostContentCollectNum.setTextColor(AppContext.getColor(R.color.color_50575E))

            binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_uncollect)
            binding.tvBottomCollectNum.setTextColor(AppContext.getColor(R.color.color_50575E))
        }
    }


    /**
     * 更新评论视图
     */
    private fun updateCommentViews() {
        // Refreshes the bottom comment bar and chooses between the comment list and the
        // empty-state tip from ping_num; called at startup, after sending a comment and after a
        // deletion event.
        val post = postItem ?: return
        // Shows the signed-in user's avatar next to the comment entry, falling back to the default
        // comment head drawable.
        binding.ivBottomCommentTopAvatar.loadUrlDefaults(UserManager.getCurrentUser()?.headimage, R.drawable.icon_comment_head_default)

        // A positive ping_num shows the list; zero or a missing value hides it and shows the empty
        // tip instead.
        if (BooleanConverter.isPositive(post.ping_num)) {
            binding.flComment.visibility = View.VISIBLE
            binding.llNoCommentTips.visibility = View.GONE

            // The title carries the count in full-width brackets, for example a ping_num of 12
            // gives the comment string followed by "（12）".
            binding.tvCommentTitle.text = AppContext.getString(R.string.comment) + "（" + post.ping_num + "）"
        } else {
            // 没有评论
            binding.flComment.visibility = View.GONE
            binding.llNoCommentTips.visibility = View.VISIBLE

            // With no comments, the title is the plain comment string with no count.
            binding.tvCommentTitle.text = AppContext.getString(R.string.comment)
        }
    }

    /**
     * 更新关注用户按钮状态
     */
    private fun updateFollowUserButton() {
        // Styles the user follow button from postItem.is_follow; it runs both at bind time and
        // after each successful follow toggle.
        if (BooleanConverter.isIntegerTrue(postItem?.is_follow)) {
            // 已关注
            binding.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.tvFollowUser.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            // Followed gets a 1-pixel-wide grey outline; the unfollowed branch sets the stroke
            // width to 0, which removes it.
            binding.tvFollowUser.setStrokeWidth(1)
            binding.tvFollowUser.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))
            // Button label switches between the followed and follow strings.
            binding.tvFollowUser.text = AppContext.getString(R.string.is_follow)
        } else {
            // 未关注
            binding.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvFollowUser.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvFollowUser.setStrokeWidth(0)
            binding.tvFollowUser.text = AppContext.getString(R.string.follow)
        }
    }

    /**
     * 更新关注游戏按钮状态
     */
    private fun updateFollowGameButton() {
        // Reads the follow flag from game_info rather than from the post, so a post without game
        // info always falls to the unfollowed style.
        val gameInfo = postItem?.game_info
        if (BooleanConverter.isIntegerTrue(gameInfo?.is_follow)) {
            // 已关注 - 边框效果
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.postContent.tvFollowGame.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
            // Followed uses a white fill with a thin grey outline; unfollowed uses an accent fill
            // with no outline.
            binding.postContent.tvFollowGame.strokeWidth = 1
            binding.postContent.tvFollowGame.strokeColor = AppContext.getColor(R.color.color_80B2B7BD)
            // Label switches between the followed and follow strings, the same strings as the user
            // button.
            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.is_follow)
        } else {
            // 未关注 - 填充效果
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.postContent.tvFollowGame.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            binding.postContent.tvFollowGame.strokeWidth = 0
            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.follow)
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 返回按钮
        binding.ivBack.setThrottledClickListener { findBaseActivity()?.finish() }
        // 更多按钮
        binding.ivMore.setThrottledClickListener {
            // Opens the share sheet only when the post and its share_info exist; otherwise the tap
            // does nothing.
            postItem?.let {
                it.share_info?.let { shareInfo ->
                    BottomShareDialog.showDialog(
                        childFragmentManager,
                        postItem?.id,
                        shareInfo,
                        ShareUtils.ShareContentType.POST,
                        isOnlyShare = false,
                        isMe = UserManager.isCurrentUser(postItem?.user_info?.uid),
                        listener = object : BottomShareDialog.ShareActionListener{
                            // The full sheet passes report and delete actions back here: report
                            // goes to openPost, and delete goes to the confirmation dialog.
                            override fun onReport() {
                                // Reporting is routed through openPost, which adds the login
                                // check.
                                openPost()
                            }
                            override fun onDelete() {
                                // Deletion always asks for confirmation first.
                                showDeletePostDialog()
                            }
                        }
                    )
                }
            }
        }
        // 跳转用户主页
        binding.ivAvatar.setThrottledClickListener {
            // The avatar and the nickname both open the author's home page with the author uid.
            UserHomeActivity.start(requireContext(), postItem?.user_info?.uid)
        }
        // 跳转用户主页
        binding.tvNickname.setThrottledClickListener {
            UserHomeActivity.start(requireContext(), postItem?.user_info?.uid)
        }
        // 关注用户
        binding.tvFollowUser.setLoginClickListener(requireContext()) {
            // setLoginClickListener wraps the follow, like, collect and comment actions so they
            // run only for a signed-in user.
            toggleFollowUser()
        }

        // 关注游戏
        binding.postContent.tvFollowGame.setLoginClickListener(requireContext()) {
            // Game follow toggles through its own request, separate from following the author.
            toggleFollowGame()
        }

        // 点赞
        binding.postContent.clPostContentLike.setLoginClickListener(requireContext()) {
            // The in-content like area and the bottom like icon both call toggleLike, so either
            // updates both widgets.
            toggleLike()
        }

        // 收藏
        binding.postContent.clPostContentCollect.setLoginClickListener(requireContext()) {
            // The in-content collect area and the bottom collect icon both call toggleCollect.
            toggleCollect()
        }

        // 分享
        binding.postContent.clPostContentShare.setThrottledClickListener {
            // Plain share passes no extra flags and no listener, unlike the more button, which
            // also gives report and delete actions.
            postItem?.let {
                it.share_info?.let { shareInfo ->
                    BottomShareDialog.showDialog(
                        childFragmentManager,
                        postItem?.id,
                        shareInfo,
                        ShareUtils.ShareContentType.POST
                    )
                }
            }
        }
        // 跳转游戏详情
        binding.postContent.ivGameIcon.setThrottledClickListener {
            // The game icon, name and type all open the game detail screen using the post's gid
            // rather than an id from game_info.
            GameDetailActivity.start(getContext(), postItem?.gid)
        }
        binding.postContent.tvGameName.setThrottledClickListener {
            GameDetailActivity.start(getContext(), postItem?.gid)
        }
        binding.postContent.tvGameType.setThrottledClickListener {
            GameDetailActivity.start(getContext(), postItem?.gid)
        }
        // 游戏论坛
        binding.postContent.tvGoForum.setThrottledClickListener {
            // Opens the game's forum with the same gid.
            ForumActivity.start(getContext(), postItem?.gid)
        }
        // 折叠展开
        binding.ivBottomPageStatus.setThrottledClickListener {
            // Passing isCollapsed toggles the bar: when fully collapsed it expands, and in any
            // other state it collapses.
            binding.appbarLayout.setExpanded(isCollapsed)
        }
        // 底部收藏
        binding.ivBottomCollectStatus.setLoginClickListener(requireContext()) {
            // The bottom collect icon shares toggleCollect with the in-content button.
            toggleCollect()
        }
        // 底部点赞
        binding.ivBottomLikeStatus.setLoginClickListener(requireContext()) {
           // The bottom like icon shares toggleLike with the in-content button.
           toggleLike()
        }
        // 点击评论
        binding.llBottomCommentTop.setLoginClickListener(requireContext(), interval = 1000) {
            // Both comment entry points use a 1000 ms click interval, so a quick double tap cannot
            // open two input popups.
            showCommentInput()
        }
        binding.bottomComment.setLoginClickListener(requireContext(), interval = 1000) {
            // The second comment entry opens the same input popup.
            showCommentInput()
        }

        // Opens the tapped topic by its id.
        topicAdapter.setOnItemClickListener { adapter, view, position ->
            topicAdapter.getItem(position).let {
                TopicActivity.start(context, it.id)
            }
        }

        // 排序类型
        binding.tvCommentSortType.setThrottledClickListener {
            // Shows the sort popup with the current choice marked; picking a value stores it,
            // updates the label, passes it to the comment list and scrolls back to the top.
            CommentSortPopup.showSortPopup(
                context = requireContext(),
                parentView =binding.tvCommentSortType,
                currentSortType = sortType,
                onSortSelected =  {
                    sortType =  it
                    if (sortType == 1) {
                        // A value of 1 shows the hottest label; any other value shows the latest
                        // label.
                        binding.tvCommentSortType.text = getString(R.string.hottest)
                    } else {
                        binding.tvCommentSortType.text = getString(R.string.latest)
                    }
                    commentListFragment?.setSortType(sortType)
                    // 滚动到顶部
                    binding.nestedScrollView.postDelayed({
                        // The scroll to the top is posted with a 200 ms delay rather than run at
                        // once.
                        binding.nestedScrollView.smoothScrollTo(0, 0)
                    }, 200)
                }
            )
        }
    }

    private fun openPost() {
        // Reporting requires a logged-in user, so clickWithLoginCheck wraps the report dialog.
        requireContext().clickWithLoginCheck {
            // Reports the post by id through the reason-based report dialog.
            ReportDialogs.reportByReason(context, postItem?.id)
        }
    }

    /**
     * 切换点赞状态
     */
    private fun toggleLike() {
        // The request state comes from the flag at tap time: 1 asks to like and 2 asks to unlike.
        val isLike = BooleanConverter.isIntegerTrue(postItem?.is_like)
        val likeState = if (isLike) 2 else 1
        // The request carries the content type "post", the post id, the author uid and the state;
        // it is composed with this fragment's RxTransformers chain.
        ApiManager.service.setLike("post", postItem?.id, postItem?.user_info?.uid, likeState)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                // Every response, success or not, shows the server message as a toast.
                override fun onResponse(result: BaseResponse<Any>?) {
                    super.onResponse(result)
                    ToastUtils2.showToast(result?.msg)
                }
                // On success, the flag is read again and flipped locally rather than reloading the
                // post.
                override fun onSuccess(data: Any?) {
                    if (BooleanConverter.isIntegerTrue(postItem?.is_like)) {
                        postItem?.is_like = 0
                        postItem?.like_num?.let { likeNum ->
                            val num = likeNum.toInt()
                            // Unliking never takes the count below zero: a like_num of 0 stays 0,
                            // and 5 becomes 4.
                            if (num > 0) {
                                postItem?.like_num = num - 1
                            }
                        }
                    } else {
                        // Liking sets the flag and adds one, so a like_num of 5 becomes 6.
                        postItem?.is_like = 1
                        postItem?.like_num?.let { likeNum ->
                            postItem?.like_num = likeNum.toInt() + 1
                        }
                    }
                    // Only a like, never an unlike, is reported as user behavior.
                    if (likeState == 1) AppUseReporter.reportUserBehavior(UserBehaviorSource.POSTS_LIKE, postItem?.id) // 点赞帖子
                    // Views redraw after the local state changes.
                    updateLikeViews()
                    // Broadcasts the changed post with event code 110200.
                    EventDispatcher.getInstance().post(Event(110200, postItem))
                }
                // Failures leave local state untouched and show the user-facing error message.
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 切换收藏状态
     */
    private fun toggleCollect() {
        // Same flow as toggleLike: 1 to collect and 2 to remove, with only the post id sent.
        val isCollect = BooleanConverter.isIntegerTrue(postItem?.is_collect)
        val collectState = if (isCollect) 2 else 1
        ApiManager.service.setCollect(postItem?.id, collectState).compose(RxTransformers.composeTransformer(this)).subscribe(object : ApiObserver<Any>() {
            // The server message is shown as a toast on every response.
            override fun onResponse(result: BaseResponse<Any>?) {
                super.onResponse(result)
                ToastUtils2.showToast(result?.msg)
            }
            // Flips is_collect locally and adjusts collect_num by one.
            override fun onSuccess(data: Any?) {
                if (BooleanConverter.isIntegerTrue(postItem?.is_collect)) {
                    // 取消收藏
                    postItem?.is_collect = 0
                    postItem?.collect_num?.let { collectNum ->
                        val num = collectNum.toInt()
                        if (num > 0) {
                            // Removing a collect stops at zero, so a collect_num of 0 stays 0.
                            postItem?.collect_num = num - 1
                        }
                    }
                } else {
                    // 收藏
                    postItem?.is_collect = 1
                    postItem?.collect_num?.let { collectNum ->
                        postItem?.collect_num = collectNum.toInt() + 1
                    }
                }
                // Redraws both collect widgets, then broadcasts the post with code 110200; no
                // behavior report is made for collects.
                updateCollectViews()
                EventDispatcher.getInstance().post(Event(110200, postItem))
            }
            // Failures leave local state untouched and show the user-facing error message.
            override fun onError(e: ApiException?) {
                ToastUtils2.showToast(e?.errorUserMsg)
            }
        })
    }

    /**
     * 切换关注用户状态
     */
    private fun toggleFollowUser() {
        // Sends 1 to follow and 2 to unfollow the author by uid; this request shows no toast on
        // success.
        val isFollow = BooleanConverter.isIntegerTrue(postItem?.is_follow)
        val followState = if (isFollow) 2 else 1
        ApiManager.service.setFollowUser(followState, postItem?.user_info?.uid).compose(RxTransformers.composeTransformer(this)).subscribe(object : ApiObserver<Any>() {
            // On success only the local is_follow flips; counts are not involved.
            override fun onSuccess(data: Any?) {
                if (BooleanConverter.isIntegerTrue(postItem?.is_follow)) {
                    postItem?.is_follow = 0
                } else {
                    postItem?.is_follow = 1
                }
                // The button redraws from the flipped flag.
                updateFollowUserButton()
            }
            override fun onError(e: ApiException?) {
                // Failures show errorMessage, not errorUserMsg as the like and collect toggles do.
                ToastUtils2.showToast(e?.errorMessage)
            }
        })
    }

    /**
     * 切换关注游戏状态
     */
    private fun toggleFollowGame() {
        // State is read from game_info.is_follow, but the request sends the post's gid.
        val isFollow = BooleanConverter.isIntegerTrue(postItem?.game_info?.is_follow)
        val followState = if (isFollow) 2 else 1
        ApiManager.service.setFollowGame(followState, postItem?.gid).compose(RxTransformers.composeTransformer(this)).subscribe(object : ApiObserver<Any>() {
            // On success, the nested game_info flag flips; with no game_info nothing changes
            // locally.
            override fun onSuccess(data: Any?) {
                if (BooleanConverter.isIntegerTrue(postItem?.game_info?.is_follow)) {
                    postItem?.game_info?.is_follow = 0
                } else {
                    postItem?.game_info?.is_follow = 1
                }
                // The game follow button redraws from the flipped flag.
                updateFollowGameButton()
            }
            override fun onError(e: ApiException?) {
                // Failures show errorMessage, and local state is left unchanged.
                ToastUtils2.showToast(e?.errorMessage)
            }
        })
    }

    /**
     * 删除帖子
     */
    private fun showDeletePostDialog() {
        // Shows the dialog only while a hosting base activity exists; that same activity is
        // captured as it and finished after a successful delete.
        findBaseActivity()?.let {
            CommonDialog(it).setTitleText(AppContext.getString(R.string.delete_post))
                .setMessage(AppContext.getString(R.string.delete_post_hint))
                .setCallback(object : CommonDialog.DialogCallback() {
                    // The right-hand dialog button confirms and sends the delete request for the
                    // post id.
                    override fun onRight() {
                        ApiManager.service.deletePost(postItem?.id).compose(RxTransformers.composeTransformer(this@PostDetailRicherTextFragment)).subscribe(object : ApiObserver<Any>() {
                            // The server message is shown as a toast on every delete response.
                            override fun onResponse(result: BaseResponse<Any>?) {
                                super.onResponse(result)
                                ToastUtils2.showToast(result?.msg)
                            }
                            override fun onSuccess(data: Any?) {
                                // Closes the whole detail activity once the post is gone.
                                it.finish()
                            }
                            override fun onError(e: ApiException?) {
                                // Failures show errorMessage and keep the screen open.
                                ToastUtils2.showToast(e?.errorMessage)
                            }
                        })
                    }
                }).show()
        }
    }

    /**
     * 显示评论输入框
     */
    private fun showCommentInput() {
        // Opens the comment input popup with a hint text, anchored to the bottom comment bar.
        CommentPopup(
            this, AppContext.getString(R.string.post_detail_send_comment_tips)
        ).apply {
            // The popup is anchored to the bottom comment view.
            showAt(requireContext(), binding.bottomComment)
            // On submit, a loading dialog appears first; it is dismissed in sendComment or on
            // upload failure.
            setSubmitListener { content, imageList ->
                LoadingDialog.showDialog(requireContext(), "发布中..", false)
                // Comments without images go straight to sendComment with no image fields;
                // comments with images are uploaded first.
                if (imageList.isNullOrEmpty()) {
                    sendComment(content, null, null, null)
                } else {
                    uploadImages(content, imageList)
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImages(content: String?, imageList: List<LocalMedia>) {
        // 上传图片
        val files = ArrayList<File>()
        // Builds a File for each picked image from its real path.
        for (image in imageList) {
            val file = File(image.getRealPath())
            files.add(file)
        }
        // Upload runs through UploadHelper tied to this fragment; the three callbacks below drive
        // the loading dialog and the follow-up send.
        val uploadHelper = UploadHelper(this, context)
        uploadHelper.uploadImages(files, object : UploadHelper.UploadListener {
            // The upload reports one image URL, and the width and height sent with it come from
            // the first picked image.
            override fun onSuccess(imageUrl: String) {
                val media = imageList[0]
                sendComment(content, imageUrl, media.width.toString(), media.height.toString())
            }
            // On failure, the loading dialog closes and no comment is sent.
            override fun onFailure(code: Int, errorMsg: String?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(errorMsg)
            }
            override fun onProgress(progress: Int) {
                // Progress rewrites the loading text, for example progress 40 shows "发布中..40%".
                LoadingDialog.showOrUpdate(requireContext(), "发布中.." + progress + "%")
            }
        })
    }

    /**
     * 发送评论
     */
    private fun sendComment(content: String?, imageUrl: String?, imageWidth: String?, imageHeight: String?) {
        // Sends the comment for the post and its author uid with the three fixed nulls and the
        // optional image URL and size.
        ApiManager.service.addComment(postItem?.id, postItem?.user_info?.uid, content, null, null, null, imageUrl, imageWidth, imageHeight).compose(RxTransformers.composeTransformer(this)).subscribe(object : ApiObserver<ItemCommentBean>() {
            // The server message is shown as a toast on every response.
            override fun onResponse(result: BaseResponse<ItemCommentBean>?) {
                super.onResponse(result)
                ToastUtils2.showToast(result?.msg)
            }
            // Failures close the loading dialog and show errorMessage.
            override fun onError(e: ApiException?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(e?.errorMessage)
            }
            // On success, the loading dialog closes and the local comment count goes up by one.
            override fun onSuccess(result: ItemCommentBean?) {
                LoadingDialog.dismissAsync()
                val temp = postItem?.ping_num
                // The count is only raised when ping_num is known, so 3 becomes 4 and a null stays
                // null.
                if (temp != null) {
                    val num = temp.toInt()
                    postItem?.let {
                        it.ping_num = num + 1
                    }
                }
                // Re-applies the current sort type to the comment list after the new comment is
                // added.
                commentListFragment?.setSortType(sortType)
                // A first comment switches the screen from the empty tip to the list, because
                // ping_num is now positive.
                updateCommentViews()
                // Broadcasts the post with the new count and records a comment behavior report.
                EventDispatcher.getInstance().post(Event(110200, postItem))
                AppUseReporter.reportUserBehavior(UserBehaviorSource.COMMENT_REPLY, postItem?.id) // 评论回复
            }
        })
    }

    /**
     * 更新折叠按钮图标
     */
    private fun updateScrollButtonIcon() {
        // Picks the bottom page icon from isCollapsed, which onOffsetChanged keeps up to date.
        if (isCollapsed) {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_scroll_ratio)
        } else {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_comment)
        }
    }

    /**
     * Unregisters the offset listener that initView added.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.appbarLayout.removeOnOffsetChangedListener(this)
    }

    /**
     * Works out how far the app bar has scrolled and updates isCollapsed and the page button icon
     * on every offset change.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            val scrollRange = it.totalScrollRange
            // 计算折叠百分比
            val percentage = Math.abs(verticalOffset).toFloat() / scrollRange
            // Only a fully collapsed bar counts: with a range of 600, an offset of -600 gives 1.0
            // and is collapsed, while -300 gives 0.5 and is not.
            isCollapsed = percentage == 1.0f
            // The icon is refreshed on every offset change, not only when isCollapsed changes.
            updateScrollButtonIcon()
        }
    }

    /**
     * An EventBus handler that runs on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        // Only code 120200 is handled; any other code, or a null event, is ignored.
        when (event?.code) {
            // 评论被删除
            120200 -> {
                // A known ping_num is lowered by one, but only when it is above zero, so 1 becomes
                // 0 and shows the empty tip.
                postItem?.ping_num?.let { pingNum ->
                    val num = pingNum.toInt()
                    // At zero nothing changes and the views are not redrawn.
                    if (num > 0) {
                        postItem?.ping_num = num - 1
                        updateCommentViews()
                    }
                }
            }
        }
    }
}
