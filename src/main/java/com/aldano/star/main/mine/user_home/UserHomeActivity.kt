/*
 * Shows another user's profile page, identified by a uid passed in the launch intent. restoreState
 * reads that uid, and initData uses it to fetch the profile. The response is kept in userInfo,
 * which the view binding, share, follow-toggle and count-link handlers all read later. Four pager
 * tabs show that user's posts and replies; their fragments are created lazily from the same uid.
 * Pull-to-refresh fetches the profile again and asks only the visible tab to reload.
 */
package com.aldano.star.main.mine.user_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cachedata.UserManager
import app.common.OfficialNameFormatter
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.MineTabData
import com.aldano.star.databinding.ActivityUserHomeBinding
import com.aldano.star.main.forum.PostFragment
import com.aldano.star.main.mine.article.MineArticleListActivity
import com.aldano.star.main.mine.fans.MineFansUserListActivity
import com.aldano.star.main.mine.follow.MineFollowListActivity
import com.aldano.star.main.mine.reply.ReplyFragment
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.umeng.socialize.UMShareAPI
import kotlin.math.abs

/**
 * 用户主页
 */
class UserHomeActivity : BaseActivity() {

    /**
     * On first access this inflates the layout and installs it as the content view, so whichever
     * method touches binding first also sets up the screen.
     */
    private val binding by lazy {
        ActivityUserHomeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Set from the intent extra in restoreState; the profile request, the lazy fragments and the
     * follow-button visibility check all read it.
     */
    private var uid: String? = null

    /**
     * Stays null until the profile request succeeds, so handlers that need it return early or do
     * nothing before then.
     */
    private var userInfo: CurrentUserInfoBean? = null

    companion object {
        const val EXTRA_TO_UID = "to_uid"

        /**
         * If no activity can be resolved from the context, it returns without starting anything;
         * otherwise toUid travels as the EXTRA_TO_UID extra.
         */
        fun start(context: Context?, toUid: String?) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity == null) return
            val extras = Bundle()
            extras.putString(EXTRA_TO_UID, toUid)
            ActivityUtils.startActivity(extras, activity, UserHomeActivity::class.java)
        }
    }

    /**
     * Also called again by pull-to-refresh, so each refresh repeats the profile request.
     */
    override fun initData() {
        super.initData()
        loadUserInfo()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Runs after the plain ImmersionBar call above and also attaches viewStatusBar as the
        // placeholder for the status bar area.
        setupStatusBar()
        setupAppBarListener()
        updateFollowStatusVisibility()
        setupViewPager()
        setupClickListeners()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        uid = intent.getStringExtra(EXTRA_TO_UID)
    }

    private fun loadUserInfo() {
        // The transformer is given this activity; on success the stored profile replaces the
        // previous one and every dependent view is redrawn.
        ApiManager.service.getUserInfo(uid).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CurrentUserInfoBean>() {
                override fun onSuccess(data: CurrentUserInfoBean?) {
                    this@UserHomeActivity.userInfo = data
                    bindUserInfoViews()
                    updateFollowButton()
                    // Passes the viewed user's share data to the reply tab, which is null if the
                    // response carried none.
                    replyFragment.setShareInfo(data?.share_info)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.showShort(e?.errorUserMsg)
                }
            })
    }

    private fun bindUserInfoViews() {
        // 头像
        binding.ivAvatar.loadWithOptions(userInfo?.headimage)
        binding.ivBarAvatar.loadWithOptions(userInfo?.headimage)

        // 昵称
        binding.tvBarNickname.text = userInfo?.nickname
        binding.tvNickname.text = userInfo?.nickname
        // The copy-ID icon appears only once a profile has loaded, so the copy action has an ID to
        // put on the clipboard.
        binding.ivMineCopyId.visibility = View.VISIBLE

        // 加入天数和ID
        val joinDay = "${userInfo?.join_day_text} ｜ ID:${userInfo?.uid}"
        binding.tvJoinDay.text = joinDay

        // 个人签名
        binding.tvSignature.text = userInfo?.personal_signature

        // 数据统计
        binding.layoutMineCount.tvGetLikeCount.text = "${userInfo?.be_like_num}"
        binding.layoutMineCount.tvFollowCount.text = "${userInfo?.follow_num}"
        binding.layoutMineCount.tvFansCount.text = "${userInfo?.fans_num}"
        binding.layoutMineCount.tvCollectCount.text = "${userInfo?.collect_num}"

        // The badge and the official-name text are shown or hidden together; the text is filled
        // only when the flag is set.
        val isOfficial = BooleanConverter.isIntegerTrue(userInfo?.is_official)
        binding.ivOfficial.visibility = if (isOfficial) View.VISIBLE else View.GONE
        binding.tvOfficialInfo.visibility = if (isOfficial) View.VISIBLE else View.GONE
        if (isOfficial) {
            binding.tvOfficialInfo.text =
                OfficialNameFormatter.formatOfficialName(userInfo?.official_list)
        }
    }

    /**
     * 设置状态栏
     */
    private fun setupStatusBar() {
        ImmersionBar.with(this).statusBarView(binding.viewStatusBar).statusBarDarkFont(true).init()
    }

    /**
     * 监听AppBar滚动
     */
    private fun setupAppBarListener() {
        // Every scroll of the collapsing header goes through onAppBarOffsetChanged to fade the
        // compact bar in or out.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
    }

    /**
     * AppBar滚动
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The full measured height of the app bar is used to shorten the fade distance in the
        // division below.
        val height = binding.appbarLayout.measuredHeight
        if (abs(verticalOffset) > 0) {
            // verticalOffset is zero or negative, so abs gives the distance scrolled. With
            // totalScrollRange 600 and height 800, the divisor is 600 - 200 = 400, so a 200 px
            // scroll gives alpha 0.5 and a 400 px scroll gives 1.
            val percent: Float = abs(verticalOffset) / (appBarLayout.totalScrollRange - height / 4F)
            binding.tvBarNickname.alpha = percent
            binding.ivBarAvatar.alpha = percent
        } else {
            // At the fully expanded position the compact nickname and avatar are hidden again.
            binding.tvBarNickname.alpha = 0f
            binding.ivBarAvatar.alpha = 0f
        }
    }

    /**
     * 分享回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the share SDK so a share started from this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Tab titles follow the enum's declaration order, and setupViewPager adds fragments as ALL,
     * POST, VIDEO, REPLY, so the titles only match the pages when the enum lists them in that
     * order.
     */
    private val tabNames = MineTabData.values().map { it.tabName }
    private val fragments = mutableListOf<Fragment>()

    /**
     * The lazy fragments capture uid when first touched, which happens in setupViewPager, so uid
     * must already be set from the intent by then.
     */
    private val allPostFragment by lazy {
        PostFragment.newUserPostsInstance(
            PostFragment.PAGE_TYPE_USER_POSTS,
            uid,
            MineTabData.ALL.tabType
        )
    }
    private val postFragment by lazy {
        PostFragment.newUserPostsInstance(
            PostFragment.PAGE_TYPE_USER_POSTS,
            uid,
            MineTabData.POST.tabType
        )
    }
    private val videoFragment by lazy {
        PostFragment.newUserPostsInstance(
            PostFragment.PAGE_TYPE_USER_POSTS,
            uid,
            MineTabData.VIDEO.tabType
        )
    }
    private val replyFragment by lazy {
        // The viewed user's replies, as the post tabs show the viewed user's posts.
        ReplyFragment.newInstance(uid.orEmpty())
    }

    /**
     * 初始化ViewPager
     */
    private fun setupViewPager() {
        // The order of these four adds decides which page sits at each pager index.
        fragments.add(allPostFragment)
        fragments.add(postFragment)
        fragments.add(videoFragment)
        fragments.add(replyFragment)

        val adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        // Using the tab count keeps every tab's page alive while the user swipes, so the lazy
        // fragments are not rebuilt.
        binding.viewPager.offscreenPageLimit = tabNames.size

        binding.tabLayout.setViewPager(binding.viewPager, tabNames.toTypedArray())
    }

    private fun setupClickListeners() {
        binding.ivClose.setThrottledClickListener {
            finish()
        }
        binding.ivBarShare.setThrottledClickListener {
            val shareInfo = userInfo?.share_info
            // Sharing does nothing until a profile with share data has loaded.
            if (shareInfo != null) {
                BottomShareDialog.showDialog(
                    this.supportFragmentManager,
                    userInfo?.uid,
                    shareInfo,
                    ShareUtils.ShareContentType.USER
                )
            }
        }
        //关注状态
        binding.tvFollowStatus.setLoginClickListener(this) {
            toggleFollow()
        }

        //关注
        binding.layoutMineCount.tvFollow.setLoginClickListener(this) {
            // The elvis return leaves the click without opening the list when no profile has
            // loaded yet.
            MineFollowListActivity.start(
                this,
                AppContext.getString(R.string.follow),
                userInfo?.uid ?: return@setLoginClickListener
            )
        }
        // The count text forwards its tap to the label, so both views share one handler; the same
        // pattern is used for fans and collect.
        binding.layoutMineCount.tvFollowCount.setLoginClickListener(this) {
            binding.layoutMineCount.tvFollow.performClick()
        }
        //粉丝
        binding.layoutMineCount.tvFans.setLoginClickListener(this) {
            MineFansUserListActivity.start(
                this,
                AppContext.getString(R.string.fans),
                userInfo?.uid ?: return@setLoginClickListener,
            )
        }
        binding.layoutMineCount.tvFansCount.setLoginClickListener(this) {
            binding.layoutMineCount.tvFans.performClick()
        }
        //收藏
        binding.layoutMineCount.tvCollect.setLoginClickListener(this) {
            // The final 0 is an argument passed through to MineArticleListActivity unchanged.
            MineArticleListActivity.start(
                this,
                AppContext.getString(R.string.collect),
                userInfo?.uid ?: return@setLoginClickListener,
                0
            )
        }
        binding.layoutMineCount.tvCollectCount.setLoginClickListener(this) {
            binding.layoutMineCount.tvCollect.performClick()
        }
        //复制ID
        binding.ivMineCopyId.setThrottledClickListener {
            // Copies the loaded uid as text and then confirms with a toast.
            ClipboardUtils.copyText(userInfo?.uid.toString())
            ToastUtils2.showToast(AppContext.getString(R.string.copy_success_toast))
        }
        binding.smartRefresh.setOnRefreshListener {
            // Ends the refresh indicator after a one-second delay instead of waiting for the
            // requests to finish.
            binding.smartRefresh.finishRefresh(1000)
            initData()
            refreshCurrentTab()
        }
    }

    /**
     * 关注/取消关注
     */
    private fun toggleFollow() {
        val isFollow = BooleanConverter.isIntegerTrue(userInfo?.is_follow)
        // Sends 2 when the user is already followed and 1 otherwise, so each tap sends the
        // opposite of the current state.
        ApiManager.service.setFollowUser(
            if (isFollow) 2 else 1,
            userInfo?.uid
        ).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // On success the local flag is flipped in place instead of fetching the
                    // profile again, and the button is redrawn from it.
                    if (BooleanConverter.isIntegerTrue(userInfo?.is_follow)) {
                        userInfo?.is_follow = 0
                    } else {
                        userInfo?.is_follow = 1
                    }
                    updateFollowButton()
                }

                override fun onError(e: ApiException?) {
                    // On failure the flag and the button are left as they were.
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * 更新关注按钮状态
     */
    private fun updateFollowButton() {
        // Called after the profile loads and after each successful toggle, so the button always
        // reflects userInfo.is_follow.
        val isFollow = BooleanConverter.isIntegerTrue(userInfo?.is_follow)
        if (isFollow) {
            // 已关注
            binding.tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            // The followed style uses a one-pixel grey stroke; the unfollowed branch sets the
            // stroke width to 0.
            binding.tvFollowStatus.setStrokeWidth(1)
            binding.tvFollowStatus.setStrokeColor(AppContext.getColor(R.color.color_80B2B7BD))
            binding.tvFollowStatus.text = AppContext.getString(R.string.is_follow)
        } else {
            // 未关注
            binding.tvFollowStatus.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvFollowStatus.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvFollowStatus.setStrokeWidth(0)
            binding.tvFollowStatus.text = AppContext.getString(R.string.follow)
        }
    }

    private fun refreshCurrentTab() {
        // Looks up the title at the selected index and then matches it against each enum title to
        // find the fragment to refresh; a title that matches none refreshes nothing.
        val currentIndex = binding.tabLayout.currentTab
        val currentTabName = tabNames[currentIndex]
        when {
            currentTabName == MineTabData.ALL.tabName -> allPostFragment.onRefresh()
            currentTabName == MineTabData.POST.tabName -> postFragment.onRefresh()
            currentTabName == MineTabData.VIDEO.tabName -> videoFragment.onRefresh()
            currentTabName == MineTabData.REPLY.tabName -> replyFragment.onRefresh()
        }
    }

    /**
     * 判断是否是当前用户，是否展示关注状态信息
     */
    private fun updateFollowStatusVisibility() {
        // On your own profile the follow button is hidden with INVISIBLE, which still keeps its
        // space in the layout.
        if (UserManager.isCurrentUser(uid)) {
            binding.tvFollowStatus.visibility = View.INVISIBLE
        } else {
            binding.tvFollowStatus.visibility = View.VISIBLE
        }
    }
}
