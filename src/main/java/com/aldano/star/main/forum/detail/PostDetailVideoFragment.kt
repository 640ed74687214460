/*
 * Shows one forum post with its video on top, the post body in a collapsible app bar and a comment
 * list below. restoreState reads the post and a player start position from the fragment arguments.
 * initView then embeds the comment list child fragment, starts playback, fills the views and wires
 * the click handlers; each of these steps reads postDetail and does nothing useful when it is
 * null. The like, collect and follow toggles call the API first and change the flags and counts on
 * postDetail only in onSuccess, then redraw from that object. Likes, collects and new comments
 * broadcast the updated post as Event code 110200, and an incoming EventBus event with code 120200
 * lowers the comment count.
 */
package com.aldano.star.main.forum.detail

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import app.cachedata.UserManager
import comment.CommentSortPopup
import app.common.AppUseReporter
import app.common.DisplayFormatter
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.ui.CommentPopup
import app.ui.CommonDialog
import app.ui.ReportDialogs
import event.Event
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.image2.loadWithOptions
import com.gyf.immersionbar.ImmersionBar
import app.network2.ApiManager
import observer.ApiObserver
import videoconfig.VideoConfigProvider
import app.rx.RxTransformers
import app.network.ToastUtils2
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.BarUtils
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
import com.aldano.star.databinding.FragmentPostDetailVideoBinding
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
import java.io.File
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Post detail screen that also listens to its AppBarLayout offset, so the bottom page-status icon
 * follows whether the header is fully collapsed.
 */
class PostDetailVideoFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener {

    /**
     * Every method below reaches views through this binding, including onDestroyView, which still
     * reads it to unregister the offset listener.
     */
    private val binding by FragmentBindingDelegate(FragmentPostDetailVideoBinding::class.java)

    /**
     * Created lazily and kept for the fragment's life, so bindPostContent fills it and the topic
     * click handler reads items back by position from the same instance.
     */
    private val topicAdapter by lazy { PostDetailTopicAdapter() }

    /**
     * Built from this fragment's own arguments, so the child list receives the same post bundle;
     * setSortType on it is how both a sort change and a newly sent comment refresh the list.
     */
    private val commentListFragment: PostDetailCommentListFragment? by lazy {
        BaseFragment.create(PostDetailCommentListFragment::class.java, arguments)
    }

    /**
     * Shared mutable model: the toggles change its flags and counts in place, the update*View
     * methods read it back, and it is the payload of every Event posted here. It stays null when
     * the arguments have no "post_detail" entry.
     */
    private var postDetail: PostItemBean? = null
    /**
     * Start position handed to the player config through setSeekOnStart; Bundle.getLong yields 0
     * when "post_player_position" is absent.
     */
    private var player_position = 0L
    private var detailVideoHelper: DetailVideoHelper? = null
    private var detailVideoPlayer: DetailVideoPlayer? = null

    /**
     * True only when the app bar is scrolled by its whole range; the bottom page-status button
     * passes it to setExpanded, so a tap while collapsed expands and a tap otherwise collapses.
     */
    private var isCollapsed = false

    /**
     * Sort type shared with the comment list and the sort popup; 1 is shown as the hottest label
     * and any other value as latest.
     */
    private var currentSortType = 2


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_post_detail_video
    }

    /**
     * The child comment fragment is placed into flComment before the bind steps run, and the
     * listeners are attached last, after the views hold the post's values.
     */
    override fun initView(view: View?) {
        super.initView(view)
        ImmersionBar.with(this)
            .init()

        // 单独为 Fragment 添加容器
        commentListFragment?.let {
            FragmentUtils.replace(childFragmentManager, it, binding.flComment.id, false)
        }

        // Called before the content is bound so the spacer already has the status bar height when
        // the header is first laid out.
        setStatusBarHeight()
        setupVideo()
        bindPostContent()
        updateCommentView()
        bindClickListeners()
        registerAppBarListener()

    }


    /**
     * Returns before any player or helper is assigned when the post has no video url, so
     * detailVideoHelper stays null and onConfigurationChanged then does nothing.
     */
    private fun setupVideo() {
        if (postDetail?.video_url.isNullOrEmpty()) return
        detailVideoPlayer = binding.video
        detailVideoHelper = DetailVideoHelper(this)
        // The seek position and url are applied to the config before bind, so the player starts
        // from player_position rather than from zero.
        val config = VideoConfigProvider.getConfig().apply {
            setSeekOnStart(player_position)
            setUrl(postDetail?.video_url)
        }
        // bind runs before the cover image is loaded and before clickStartButton starts playback.
        detailVideoHelper?.bind(detailVideoPlayer, config)
        // 加载背景图
        detailVideoPlayer?.loadCoverImage(
            postDetail?.cover_url ?: "",
            R.drawable.placeholder_icon_post1
        )
        // 触发视频播放
        detailVideoPlayer?.clickStartButton()

        // The share button inside the player opens the same dialog, with report and delete
        // actions, as the top-bar more button.
        detailVideoPlayer?.setOnShareClickCallback {
            showShareDialog()
        }


    }


    /**
     * Sets the spacer view's height to the system status bar height, since ImmersionBar was
     * initialised on this fragment in initView.
     */
    private fun setStatusBarHeight() {
        binding.viewStatusBar.layoutParams =
            binding.viewStatusBar.layoutParams.apply {
                height = BarUtils.getStatusBarHeight()
            }
    }


    /**
     * Values come from the fragment arguments, not from savedInstanceState, so a recreated
     * fragment again seeks to the position it was first created with.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        arguments?.let {
            player_position = it.getLong("post_player_position")
            postDetail = it.getParcelable<PostItemBean>("post_detail")
        }
    }


    /**
     * Navigation and share taps use throttled listeners; like, collect, follow and comment go
     * through setLoginClickListener with requireContext(), and the two comment entry points also
     * pass 1000L.
     */
    private fun bindClickListeners() {
        // 上方栏
        binding.ivBack.setThrottledClickListener {
            // Finishes the whole hosting activity rather than removing only this fragment.
            findBaseActivity()?.let(Activity::finish)
        }


        binding.ivMore.setThrottledClickListener {
            showShareDialog()
        }


        binding.postContent.apply {
            // 点击头像和昵称
            ivAvatar.setThrottledClickListener {
                // Avatar and nickname open the same user home page; the uid passed is null when
                // the post has no user_info.
                UserHomeActivity.start(requireContext(), postDetail?.user_info?.uid)
            }
            tvNickname.setThrottledClickListener {
                UserHomeActivity.start(requireContext(), postDetail?.user_info?.uid)
            }

            // The follow-user and follow-game buttons only start requests; their look changes
            // after the server answers, in the toggle methods.
            tvFollowUser.setLoginClickListener(requireContext()) {
                toggleFollowUser()
            }

            tvFollowGame.setLoginClickListener(requireContext()) {
                toggleFollowGame()
            }
            clPostContentLike.setLoginClickListener(requireContext()) {
                toggleLike()
            }
            clPostContentCollect.setLoginClickListener(requireContext()) {
                toggleCollect()
            }

            // Unlike showShareDialog, this path passes no report or delete listener; nothing opens
            // when share_info is null.
            clPostContentShare.setThrottledClickListener {
                postDetail?.apply {
                    share_info?.let {
                        BottomShareDialog.showDialog(
                            childFragmentManager,
                            postDetail?.id,
                            it,
                            ShareUtils.ShareContentType.POST
                        )
                    }
                }
            }
            // Game icon, name and type all open the detail of postDetail.gid, while tvGoForum
            // opens the forum for the same gid.
            ivGameIcon.setThrottledClickListener {
                GameDetailActivity.start(context,postDetail?.gid)
            }
            tvGameName.setThrottledClickListener {
                GameDetailActivity.start(context,postDetail?.gid)
            }
            tvGameType.setThrottledClickListener {
                GameDetailActivity.start(context,postDetail?.gid)
            }
            tvGoForum.setThrottledClickListener {
                ForumActivity.start(context,postDetail?.gid)
            }

        }

        // 底部栏
        binding.ivBottomPageStatus.setThrottledClickListener {
            // 展开/收起详情
            binding.appbarLayout.setExpanded(isCollapsed)
        }

        // The bottom-bar like and collect icons call the same toggles as the buttons in the post
        // body, so both places stay in step.
        binding.ivBottomCollectStatus.setLoginClickListener(requireContext()) {
            toggleCollect()
        }

        binding.ivBottomLikeStatus.setLoginClickListener(requireContext()) {
            toggleLike()
        }

        binding.llBottomCommentTop.setLoginClickListener(requireContext(), 1000L) {
            showSendCommentDialog()
        }

        binding.bottomComment.setLoginClickListener(requireContext(), 1000L) {
            showSendCommentDialog()
        }

        // Opens the topic page for the tapped tag, looked up by adapter position.
        topicAdapter.setOnItemClickListener { _, _, position ->
            val tagBean = topicAdapter.getItem(position)
            TopicActivity.start(context,tagBean.id)
        }

        // sort type
        binding.tvCommentSortType.setThrottledClickListener {
            // The popup returns the chosen type; the label is set from it, the child list is given
            // the new sort, and the scroll view is moved to the top 200 ms later.
            CommentSortPopup.showSortPopup(requireContext(),binding.tvCommentSortType,currentSortType){
                currentSortType = it
                if (currentSortType == 1){
                    binding.tvCommentSortType.text = getString(R.string.hottest)
                }else {
                    binding.tvCommentSortType.text = getString(R.string.latest)
                }
                commentListFragment?.setSortType(currentSortType)
                binding.nestedScrollView.postDelayed({
                    binding.nestedScrollView.smoothScrollTo(0, 0)
                }, 200)
            }

        }


    }

    /**
     * Paired with removeOnOffsetChangedListener in onDestroyView.
     */
    private fun registerAppBarListener() {
        binding.appbarLayout.addOnOffsetChangedListener(this)
    }

    /**
     * Sends 2 when the post is currently collected and 1 otherwise. Local state changes only in
     * onSuccess, so a failed call leaves the icons as they were. Example: is_collect 1 and
     * collect_num 5 send 2, and success leaves is_collect 0 and collect_num 4.
     */
    private fun toggleCollect() {
        val setCollect = BooleanConverter.isIntegerTrue(postDetail?.is_collect)
        ApiManager.service
            .setCollect(postDetail?.id, if (setCollect) 2 else 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                // Server-side error codes show the response message after the base handling in
                // super.
                override fun onCodeError(baseResponse: BaseResponse<Any?>?) {
                    super.onCodeError(baseResponse)
                    ToastUtils2.showToast(baseResponse?.msg)
                }

                override fun onSuccess(t: Any?) {
                    // Flips from the flag as it stands when the response arrives, then redraws and
                    // broadcasts.
                    if (BooleanConverter.isIntegerTrue(postDetail?.is_collect)) {
                        // 取消收藏
                        postDetail?.is_collect = 0
                        // The count goes down only while it is above zero, so it never turns
                        // negative; it goes up whenever it is non-null, and a null count stays
                        // null.
                        if (postDetail?.collect_num != null && (postDetail?.collect_num as Int) > 0) {
                            postDetail?.collect_num = (postDetail?.collect_num as Int) - 1
                        }
                    } else {
                        // 收藏
                        postDetail?.is_collect = 1
                        if (postDetail?.collect_num != null) {
                            postDetail?.collect_num = (postDetail?.collect_num as Int) + 1
                        }
                    }
                    updateCollectView()
                    // Broadcasts the updated post under code 110200; toggleLike and sendComment
                    // post the same code.
                    EventDispatcher.getInstance()
                        .post(Event(110200, postDetail))
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }


    /**
     * The count labels in the post body and in the bottom bar are shown or hidden together,
     * depending on whether BooleanConverter.isPositive accepts collect_num.
     */
    private fun updateCollectView() {
        postDetail?.let { post ->
            // 设置收藏数
            if (BooleanConverter.isPositive(post.collect_num)) {
                binding.postContent.tvPostContentCollectNum.visibility = View.VISIBLE
                binding.tvBottomCollectNum.visibility = View.VISIBLE
                binding.postContent.tvPostContentCollectNum.text =
                    DisplayFormatter.formatCount(post.collect_num)
                binding.tvBottomCollectNum.text = DisplayFormatter.formatCount(post.collect_num)
            } else {
                binding.postContent.tvPostContentCollectNum.visibility = View.GONE
                binding.tvBottomCollectNum.visibility = View.GONE
            }

            // 设置收藏状态
            if (BooleanConverter.isIntegerTrue(post.is_collect)) {
                binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_collect)
                binding.postContent.tvPostContentCollectNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_15C5CD
                    )
                )

                binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_collect)
                binding.tvBottomCollectNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_15C5CD
                    )
                )


            } else {
                binding.postContent.ivPostContentCollect.setImageResource(R.drawable.icon_circle_uncollect)
                binding.postContent.tvPostContentCollectNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_50575E
                    )
                )

                binding.ivBottomCollectStatus.setImageResource(R.drawable.icon_post_detail_bottom_uncollect)
                binding.tvBottomCollectNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_50575E
                    )
                )
            }
        }

    }


    /**
     * Does nothing at all when postDetail is null. It first refreshes the follow, like and collect
     * views, then the author, badges, text, tags and game block.
     */
    private fun bindPostContent() {
        postDetail?.let { post ->
            updateFollowUserView()
            updateLikeView()
            updateCollectView()

            // The author's own post gets INVISIBLE rather than GONE for the follow button, so the
            // header layout keeps its width.
            if (UserManager.isCurrentUser(post.user_info?.uid)) {
                binding.postContent.tvFollowUser.visibility = View.INVISIBLE
            } else {
                binding.postContent.tvFollowUser.visibility = View.VISIBLE
            }
            // 设置头像
            binding.postContent.ivAvatar.loadWithOptions(
                post.user_info?.headimage
            )
            // 设置昵称
            binding.postContent.tvNickname.text = post.user_info?.nickname

            // 设置身份
            binding.postContent.tvUserType.text = post.user_info?.standing_name

            // 设置官方标识
            binding.postContent.ivOfficialLabel.visibility =
                if (BooleanConverter.isIntegerTrue(post.user_info?.is_official)) View.VISIBLE else View.GONE

            // 设置帖子标题
            binding.postContent.tvPostTitle.text = post.title

            // 设置官方标识
            binding.postContent.tvIsOfficial.visibility =
                if (BooleanConverter.isIntegerTrue(post.is_admin)) View.VISIBLE else View.GONE

            // 设置精华标识

            binding.postContent.tvIsEssence.visibility =
                if (BooleanConverter.isIntegerTrue(post.is_tuijian)) View.VISIBLE else View.GONE

            // 设置置顶标识
            binding.postContent.tvIsTop.visibility =
                if (BooleanConverter.isIntegerTrue(post.is_ding)) View.VISIBLE else View.GONE

            // 设置发布时间
            binding.postContent.tvPostTime.text = post.create_time_text

            // 设置帖子信息（浏览人数和板块名称）
            binding.postContent.tvPostInfo.text =
                "${post.view_num_text}  ${post.column_name}"

            // 设置帖子内容
            binding.postContent.tvPostContent.text = post.content

            // 设置话题标签
            if (!post.tags.isNullOrEmpty()) {
                binding.postContent.rvTopic.visibility = View.VISIBLE
                binding.postContent.rvTopic.layoutManager =
                    CustomFlexboxLayoutManager(requireContext())
                binding.postContent.rvTopic.adapter = topicAdapter
                topicAdapter.replaceData(post.tags!!)
            } else {
                binding.postContent.rvTopic.visibility = View.GONE
            }

            // 设置游戏信息
            if (post.game_info != null) {
                binding.postContent.clPostContentGameInfo.visibility = View.VISIBLE

                // 设置游戏图标
                binding.postContent.ivGameIcon.loadWithOptions(
                    post.game_info?.icon
                )

                // 设置游戏名称
                binding.postContent.tvGameName.text = post.game_info?.game_name

                // 设置游戏类型（使用labels中的标签）
                val gameTypes = post.game_info?.labels?.map { it.title } ?: emptyList()
                // Label titles are joined with " · ", so labels titled A and B give "A · B", and
                // null labels give empty text.
                binding.postContent.tvGameType.text = gameTypes.joinToString(" · ")

                updateFollowGameView()
            } else {
                binding.postContent.clPostContentGameInfo.visibility = View.GONE
            }
        }
    }

    /**
     * The follow-user flag is stored on the post itself (is_follow), not on user_info. Type 2 is
     * sent when already following and 1 otherwise, and only onSuccess flips the flag; no Event is
     * posted for this change.
     */
    private fun toggleFollowUser() {
        val followType = if (BooleanConverter.isIntegerTrue(postDetail?.is_follow)) 2 else 1
        ApiManager.service.setFollowUser(followType, postDetail?.user_info?.uid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    if (BooleanConverter.isIntegerTrue(postDetail?.is_follow)) {
                        postDetail?.is_follow = 0
                    } else {
                        postDetail?.is_follow = 1
                    }
                    updateFollowUserView()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * The flag lives on game_info while the request is keyed by postDetail.gid; when game_info is
     * null the flip does nothing but the view is still redrawn.
     */
    private fun toggleFollowGame() {
        val followType = if (BooleanConverter.isIntegerTrue(postDetail?.game_info?.is_follow)) 2 else 1
        ApiManager.service.setFollowGame(followType, postDetail?.gid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    val gameInfo = postDetail?.game_info
                    if (BooleanConverter.isIntegerTrue(gameInfo?.is_follow)) {
                        gameInfo?.is_follow = 0
                    } else {
                        gameInfo?.is_follow = 1
                    }
                    updateFollowGameView()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Following is drawn as grey text on a white fill with a 1-wide stroke; not following is white
     * text on a color_15C5CD fill with stroke width 0, which hides the stroke colour left over
     * from the other state.
     */
    private fun updateFollowGameView() {
        if (BooleanConverter.isIntegerTrue(postDetail?.game_info?.is_follow)) {
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.postContent.tvFollowGame.setBackgroundColor(
                AppContext.getColor(R.color.color_FFFFFF)
            )
            binding.postContent.tvFollowGame.setStrokeWidth(1)
            binding.postContent.tvFollowGame.setStrokeColor(
                AppContext.getColor(R.color.color_80B2B7BD)
            )
            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.is_follow)
        } else {
            binding.postContent.tvFollowGame.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.postContent.tvFollowGame.setBackgroundColor(
                AppContext.getColor(R.color.color_15C5CD)
            )
            binding.postContent.tvFollowGame.setStrokeWidth(0)
            binding.postContent.tvFollowGame.text = AppContext.getString(R.string.follow)
        }
    }

    /**
     * Same two-state style as the game follow button, with a different text and fill colour for
     * the following state.
     */
    private fun updateFollowUserView() {
        if (BooleanConverter.isIntegerTrue(postDetail?.is_follow)) {
            binding.postContent.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.postContent.tvFollowUser.setBackgroundColor(
                AppContext.getColor(R.color.color_F5F6F7)
            )
            binding.postContent.tvFollowUser.setStrokeWidth(1)
            binding.postContent.tvFollowUser.setStrokeColor(
                AppContext.getColor(R.color.color_80B2B7BD)
            )
            binding.postContent.tvFollowUser.text = AppContext.getString(R.string.is_follow)
        } else {
            binding.postContent.tvFollowUser.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.postContent.tvFollowUser.setBackgroundColor(
                AppContext.getColor(R.color.color_15C5CD)
            )
            binding.postContent.tvFollowUser.setStrokeWidth(0)
            binding.postContent.tvFollowUser.text = AppContext.getString(R.string.follow)
        }
    }


    /**
     * Mirrors updateCollectView for like_num and is_like, again updating the post body and the
     * bottom bar together.
     */
    private fun updateLikeView() {
        postDetail?.let { post ->
            // 设置点赞数

            if (BooleanConverter.isPositive(post.like_num)) {
                binding.postContent.tvPostContentLikeNum.visibility = View.VISIBLE
                binding.tvBottomLikeNum.visibility = View.VISIBLE

                binding.postContent.tvPostContentLikeNum.text =
                    DisplayFormatter.formatCount(post.like_num)

                binding.tvBottomLikeNum.text = DisplayFormatter.formatCount(post.like_num)
            } else {
                binding.postContent.tvPostContentLikeNum.visibility = View.GONE
                binding.tvBottomLikeNum.visibility = View.GONE
            }

            // 设置点赞状态
            if (BooleanConverter.isIntegerTrue(post.is_like)) {
                binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_like)
                binding.postContent.tvPostContentLikeNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_15C5CD
                    )
                )

                binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_like)

                binding.tvBottomLikeNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_15C5CD
                    )
                )

            } else {
                binding.postContent.ivPostContentLike.setImageResource(R.drawable.icon_circle_unlike)
                binding.postContent.tvPostContentLikeNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_50575E
                    )
                )

                binding.ivBottomLikeStatus.setImageResource(R.drawable.icon_post_detail_bottom_unlike)

                binding.tvBottomLikeNum.setTextColor(
                    AppContext.getColor(
                        R.color.color_50575E
                    )
                )
            }
        }

    }


    /**
     * act is 2 when already liked and 1 otherwise, sent with the "post" target type, the post id
     * and the author uid. Example: is_like 0 and like_num null send 1; success sets is_like 1,
     * like_num stays null, and the count labels stay hidden.
     */
    private fun toggleLike() {
        val act = if (BooleanConverter.isIntegerTrue(postDetail?.is_like)) 2 else 1
        ApiManager.service
            .setLike("post", postDetail?.id, postDetail?.user_info?.uid, act)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onCodeError(baseResponse: BaseResponse<Any?>?) {
                    super.onCodeError(baseResponse)
                    ToastUtils2.showToast(baseResponse?.msg)
                }

                override fun onSuccess(t: Any?) {
                    if (BooleanConverter.isIntegerTrue(postDetail?.is_like)) {
                        postDetail?.is_like = 0
                        if (postDetail?.like_num != null && (postDetail?.like_num as Int) > 0) {
                            postDetail?.like_num = (postDetail?.like_num as Int) - 1
                        }
                    } else {
                        postDetail?.is_like = 1
                        if (postDetail?.like_num != null) {
                            postDetail?.like_num = (postDetail?.like_num as Int) + 1
                        }
                    }
                    // Uses act captured before the request, so the behaviour report is sent only
                    // when the request was a like, not an unlike.
                    if (act == 1) {
                        AppUseReporter.reportUserBehavior(UserBehaviorSource.POSTS_LIKE,postDetail?.id)
                    }

                    updateLikeView()
                    EventDispatcher.getInstance()
                        .post(Event(110200, postDetail))


                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }


    /**
     * The top avatar always shows the current user's picture, or the default head drawable when
     * getCurrentUser() gives no user.
     */
    private fun updateCommentView() {
        postDetail?.let{ post ->
            // 顶部用户头像 未登录时 显示默认头像
            binding.ivBottomCommentTopAvatar.loadWithOptions(
                UserManager.getCurrentUser()?.headimage,
                R.drawable.icon_comment_head_default,
            )

            // A positive ping_num shows the list and puts the count in full-width brackets, e.g. 3
            // gives the comment string followed by "（3）"; otherwise the empty tips replace the
            // list.
            if (BooleanConverter.isPositive(post.ping_num)) {
                // 显示评论列表，隐藏提示文本
                binding.flComment.visibility = View.VISIBLE
                binding.llNoCommentTips.visibility = View.GONE

                // 视频详情 comment tag
                binding.tvCommentTitle.text =
                    AppContext.getString(R.string.comment) + "（${post.ping_num}）"
            } else {
                // 隐藏评论列表，显示提示文本
                binding.flComment.visibility = View.GONE
                binding.llNoCommentTips.visibility = View.VISIBLE
                binding.tvCommentTitle.text = AppContext.getString(R.string.comment)
            }
        }

    }


    /**
     * The loading dialog is shown before choosing a path, so each path must dismiss it:
     * sendComment does so in all three callbacks, and an upload failure does so in
     * uploadCommentImages.
     */
    private fun showSendCommentDialog() {
        val dialog = CommentPopup(
            this,
            AppContext.getString(R.string.post_detail_send_comment_tips)
        )
        dialog.showAt(requireContext(), binding.bottomComment)
        dialog.setSubmitListener { content, images ->
            LoadingDialog.showDialog(requireContext(), "发布中..", false)
            if (images == null || images.isEmpty()) {
                sendComment(content)
            } else {
                uploadCommentImages(content, images)
            }
        }
    }


    /**
     * The image url and size default to null for text-only comments. On success the local ping_num
     * goes up by one when it is non-null, the list is reloaded with the current sort, the header
     * is redrawn, code 110200 is broadcast and a COMMENT_REPLY behaviour is reported.
     */
    private fun sendComment(comment_str: String, img: String? = null, width: String? = null, height: String? = null) {
        ApiManager.service
            .addComment(
                postDetail?.id,
                postDetail?.user_info?.uid,
                comment_str,
                imageUrl = img,
                imageWidth= width,
                imageHeight = height
            )
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ItemCommentBean?>() {
                override fun onCodeError(baseResponse: BaseResponse<ItemCommentBean?>?) {
                    super.onCodeError(baseResponse)
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(baseResponse?.msg)
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }

                override fun onSuccess(t: ItemCommentBean?) {
                    LoadingDialog.dismissAsync()
                    // 更新评论数量
                    postDetail?.let {
                        if (it.ping_num != null) {
                            it.ping_num = (it.ping_num as Int) + 1
                        }
                    }
                    // Reloading through setSortType with the unchanged sort is what makes the new
                    // comment appear in the child list.
                    commentListFragment?.setSortType(currentSortType)
                    updateCommentView()
                    EventDispatcher.getInstance().post(
                        Event(
                            110200,
                            postDetail
                        )
                    )

                    AppUseReporter.reportUserBehavior(UserBehaviorSource.COMMENT_REPLY,postDetail?.id)
                }
            })
    }

    /**
     * Forwards configuration changes to the video helper; without a video url the helper is null
     * and nothing happens.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        detailVideoHelper?.handleConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches this fragment from the app bar so offset callbacks stop once the view is gone.
        binding.appbarLayout.removeOnOffsetChangedListener(this)

    }

    /**
     * verticalOffset is 0 when fully expanded and becomes more negative while collapsing. Example:
     * a scroll range of 600 and an offset of -600 give 1f, so the header counts as collapsed,
     * while -599 does not.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.let {
            val totalScrollRange = it.totalScrollRange
            isCollapsed = (abs(verticalOffset).toFloat() / totalScrollRange) == 1f
            updateScrollStatusIcon()

        }

    }

    /**
     * Always reports ready to BaseFragment.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Inside apply, id, share_info and user_info are the post's own properties. The dialog is told
     * whether the viewer is the author, and its report and delete actions route to openPostAction
     * and deletePost; nothing opens without share_info.
     */
    private fun showShareDialog() {
        postDetail?.apply {
            share_info?.let {
                BottomShareDialog.showDialog(
                    childFragmentManager,
                    id,
                    it,
                    ShareUtils.ShareContentType.POST,
                    false,
                    UserManager.isCurrentUser(user_info?.uid
                    ),
                    object : BottomShareDialog.ShareActionListener {
                        override fun onReport() {
                            openPostAction()
                        }

                        override fun onDelete() {
                            deletePost()
                        }
                    })
            }
        }
    }

    /**
     * Asks for confirmation first and sends the delete only from the right-hand button; success
     * finishes the host activity and posts no Event.
     */
    private fun deletePost() {
        findBaseActivity()?.let { activity ->
            CommonDialog(activity)
                .setTitleText(AppContext.getString(R.string.delete_post))
                .setMessage(AppContext.getString(R.string.delete_post_hint))
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        // The fragment is named through this@ because inside the callback object
                        // "this" is the DialogCallback.
                        ApiManager.service.deletePost(postDetail?.id)
                            .compose(RxTransformers.composeTransformer(this@PostDetailVideoFragment))
                            .subscribe(object : ApiObserver<Any?>() {
                                override fun onCodeError(baseResponse: BaseResponse<Any?>?) {
                                    super.onCodeError(baseResponse)
                                    ToastUtils2.showToast(baseResponse?.msg)
                                }

                                override fun onError(e: ApiException?) {
                                    ToastUtils2.showToast(e?.errorMessage)
                                }

                                override fun onSuccess(t: Any?) {
                                    activity.finish()
                                }
                            })
                    }
                })
                .show()
        }
    }


    /**
     * Shows the scroll-ratio icon while collapsed and the comment icon otherwise, matching what a
     * tap on the button will do.
     */
    private fun updateScrollStatusIcon() {
        if (isCollapsed) {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_scroll_ratio)
        } else {
            binding.ivBottomPageStatus.setImageResource(R.drawable.icon_post_detail_bottom_comment)
        }
    }

    /**
     * Every picked image is turned into a File from its real path and the whole list is uploaded.
     * The single url from onSuccess is sent together with the width and height of the first picked
     * image, and sendComment then dismisses the loading dialog.
     */
    private fun uploadCommentImages(content: String, images: List<LocalMedia>) {

        /*  to upload image*/
        val uploadImages: MutableList<File> = ArrayList()
        images.forEach { localMedia ->
            uploadImages.add(File(localMedia.getRealPath()))
        }

        UploadHelper(this, context).uploadImages(uploadImages, object : UploadHelper.UploadListener {
            override fun onSuccess(url: String) {
                images[0].let {
                    sendComment(content, url, it.width.toString(), it.height.toString())
                }

            }

            // Upload failure closes the loading dialog shown on submit and shows the error;
            // sendComment is never called.
            override fun onFailure(code: Int, message: String?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(message)
            }

            override fun onProgress(progress: Int) {

                // Reuses the loading dialog to show progress, e.g. 40 shows "发布中..40%".
                LoadingDialog.showOrUpdate(requireContext(),"发布中..${progress}%")

            }
        })

    }

    /**
     * Opens the report dialog for this post, but only through the clickWithLoginCheck wrapper on
     * the context.
     */
    private fun openPostAction() {
        requireContext().clickWithLoginCheck {
            ReportDialogs.reportByReason(context,postDetail?.id)
        }

    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(data: Event<*>?) {
        // 评论数减一
        val code = data?.code
        // For code 120200, the count goes down only while it is above zero, and the comment header
        // is redrawn only when it actually changed.
        if (code == 120200) {
            if (postDetail?.ping_num != null && (postDetail?.ping_num as Int) > 0) {
                postDetail?.ping_num = (postDetail?.ping_num as Int) - 1
                updateCommentView()
            }

        }


    }
}
