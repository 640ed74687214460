/*
 * Shows the user's own profile page: a header with avatar, counts and function entries, a
 * horizontal list of game roles, and a pager of post and reply tabs. When UserManager reports no
 * login it shows a separate logged-out layout instead. initView wires the app bar fade,
 * pull-to-refresh, the role list, the pager and all clicks. initData and onPageVisible then load
 * user info and role games through ApiManager, but only when logged in, and the ApiObserver
 * callbacks feed bindUserInfo and showRoleGames. EventBus events can force the logged-out view, or
 * rebuild the tabs with the current uid after a short delay.
 */
package com.aldano.star.main.mine

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.cachedata.UserManager
import observer.ApiObserver
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.common.OfficialNameFormatter
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import app.settings.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.appbar.AppBarLayout
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.MineTabData
import com.aldano.star.bean.RoleGameListBean
import com.aldano.star.databinding.FragmentMineBinding
import com.aldano.star.main.forum.PostFragment
import com.aldano.star.main.mine.article.MineArticleListActivity
import com.aldano.star.main.mine.fans.MineFansUserListActivity
import com.aldano.star.main.mine.follow.MineFollowListActivity
import com.aldano.star.main.mine.game.MineGameActivity
import com.aldano.star.main.mine.reply.ReplyFragment
import com.aldano.star.main.mine.shop.ShopActivity
import com.aldano.star.main.mine.userinfo.MineInfoActivity
import com.aldano.star.main.recharge.RechargeSelectGameActivity
import com.aldano.star.main.welfare.member_shop.MemberShopActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import event.Event
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar

/**
 * 我的页面。
 */
class MineFragment : BaseFragment() {

    /**
     * Every view access below goes through this delegate; logged-in views live under loginIn and
     * logged-out views under loginOut.
     */
    private val binding by FragmentBindingDelegate(FragmentMineBinding::class.java)

    // 仅 tab 标题在初始化时固定（MineTabData 静态枚举），ViewPager Fragment 延迟到 setupViewPager() 中构建
    private val tabNames: List<String> = MineTabData.values().map { it.tabName }
    /**
     * Backing list handed to ViewPagerAdapter; setupViewPager clears and refills it so repeated
     * calls never stack duplicate pages.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * One adapter instance for the page's lifetime; showRoleGames swaps its items and
     * setupHeaderClicks attaches its item click.
     */
    private val roleGameAdapter by lazy { MineRoleGameAdapter() }

    /**
     * Each tab fragment is created once, on first use, and captures UserManager.uid at that
     * moment; later uid changes reach it only through updateUserIds. Pager rebuilds re-add these
     * same instances.
     */
    private val allPostFragment by lazy {
        PostFragment.newUserPostsInstance(PostFragment.PAGE_TYPE_USER_POSTS, UserManager.uid, MineTabData.ALL.tabType)
    }

    private val postFragment by lazy {
        PostFragment.newUserPostsInstance(PostFragment.PAGE_TYPE_USER_POSTS, UserManager.uid, MineTabData.POST.tabType)
    }

    private val videoPostFragment by lazy {
        PostFragment.newUserPostsInstance(PostFragment.PAGE_TYPE_USER_POSTS, UserManager.uid, MineTabData.VIDEO.tabType)
    }

    private val replyFragment by lazy {
        ReplyFragment.newInstance(UserManager.uid)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_mine

    override fun isReady(): Boolean = true

    /**
     * Also called from onPageVisible and from pull-to-refresh, so each of those fires both
     * requests again when logged in.
     */
    override fun initData() {
        super.initData()
        loadIfLoggedIn(UserManager.isLoggedIn())
    }

    /**
     * The pager and login layouts are set up before updateLoginState and the click listeners are
     * applied to them.
     */
    override fun initView(view: View?) {
        super.initView(view)
        setupAppBarListener()
        setupRefresh()
        setupGameList()
        setupViewPager()
        updateLoginState(UserManager.isLoggedIn())
        initClickListeners()
    }

    /**
     * Runs on every visibility change, so login state and data are re-read even when the fragment
     * was not recreated.
     */
    override fun onPageVisible() {
        updateLoginState(UserManager.isLoggedIn())
        initData()
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            // Code 100200 switches straight to the logged-out layout; loadIfLoggedIn(false)
            // returns at once, so no request is made.
            100200 -> {
                updateLoginState(false)
                loadIfLoggedIn(false)
            }

            // Code 100100 waits 500 ms, rebuilds the pager only if UserManager now reports a
            // login, then pushes the current uid into all four tab fragments.
            100100 -> {
                // 延迟重建 tabs 并更新各 tab 的用户 id
                ThreadUtils.getMainHandler().postDelayed({
                    setupViewPager()
                    updateUserIds()
                }, 500)
            }
        }
    }

    // ---------- private ----------

    private fun loadIfLoggedIn(isLxoggedIn: Boolean) {
        // Neither request runs for a logged-out user.
        if (!isLxoggedIn) {
            return
        }
        loadUserInfo()
        loadRoleGames()
    }

    /**
     * Fades the pinned bar avatar and nickname in as the header collapses, and hides them again
     * once it is fully expanded.
     */
    private fun setupAppBarListener() {
        binding.loginIn.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetHeight = binding.loginIn.appbarLayout.measuredHeight
            var targetAlpha = 0f
            if (abs(verticalOffset) > 0) {       //向上滑动
                // alpha = |offset| / (totalScrollRange − measuredHeight/4). Example: a range of
                // 600 and a height of 800 give a divisor of 400, so an offset of −200 yields 0.5
                // and −400 yields 1.
                targetAlpha = (abs(verticalOffset) / (appBarLayout.totalScrollRange - offsetHeight / 4f))
                binding.ivBarAvatar.alpha = targetAlpha
                binding.tvBarNickname.alpha = targetAlpha
            } else {                             //向下滑动
                targetAlpha = 0f
                binding.ivBarAvatar.alpha = targetAlpha
                binding.tvBarNickname.alpha = targetAlpha
            }
        })
    }

    /**
     * A pull reloads the header data and only the visible tab; finishRefresh(1000) ends the
     * indicator after one second whether or not the requests have returned.
     */
    private fun setupRefresh() {
        binding.loginIn.smartRefresh.setEnableLoadMore(false)
        binding.loginIn.smartRefresh.setOnRefreshListener {
            binding.loginIn.smartRefresh.finishRefresh(1000)
            initData()
            refreshCurrentTab()
        }
    }

    private fun setupGameList() {
        binding.loginIn.rvGameList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.loginIn.rvGameList.adapter = roleGameAdapter
    }

    /**
     * Does nothing when logged out, leaving any earlier adapter in place; setting
     * offscreenPageLimit to the tab count keeps every page retained, so switching tabs does not
     * recreate them.
     */
    private fun setupViewPager() {
        if (UserManager.isLoggedIn()) {
            fragments.clear()
            fragments.add(allPostFragment)
            fragments.add(postFragment)
            fragments.add(videoPostFragment)
            fragments.add(replyFragment)
            val adapter = ViewPagerAdapter(childFragmentManager, fragments)
            binding.loginIn.viewPager.adapter = adapter
            binding.loginIn.viewPager.offscreenPageLimit = tabNames.size
            // Titles come from tabNames and pages come from fragments, so the two must line up
            // position by position.
            binding.loginIn.tabLayout.setViewPager(binding.loginIn.viewPager, tabNames.toTypedArray())
        }
    }

    private fun initClickListeners() {
        setupSettingClick()
        setupHeaderClicks()
    }

    /**
     * Avatar, nickname, join day and signature all open the same info screen, and each stat label
     * shares its destination with its count.
     */
    private fun setupHeaderClicks() {
        binding.run {
            // 顶部固定栏 —— setting / share / 头像 / 昵称
            ivBarSetting.setThrottledClickListener { postSettingEvent() }
            // Does nothing until the current user has share_info, which loadUserInfo stores on
            // success.
            ivBarShare.setThrottledClickListener {
                UserManager.getCurrentUser()?.share_info?.let {
                    BottomShareDialog.showDialog(
                        childFragmentManager, UserManager.uid, it,
                        ShareUtils.ShareContentType.USER
                    )
                }
            }
            ivBarAvatar.setThrottledClickListener { MineInfoActivity.start(requireContext()) }
            tvBarNickname.setThrottledClickListener { MineInfoActivity.start(requireContext()) }

            // 功能入口
            loginIn.run {
                layoutMineFunctionEnter.clRecharge.setThrottledClickListener {
                    RechargeSelectGameActivity.start(context)
                }
                layoutMineFunctionEnter.clExchangeCenter.setThrottledClickListener {
                    ShopActivity.start(context)
                }
                layoutMineFunctionEnter.clMemberShop.setThrottledClickListener {
                    MemberShopActivity.start(context)
                }

                // 角色卡 "详情"
                tvGameDetail.setThrottledClickListener { MineGameActivity.start(requireContext()) }
                ivGameDetail.setThrottledClickListener { MineGameActivity.start(requireContext()) }

                // 角色卡条目点击
                roleGameAdapter.setOnItemClickListener { _, _, _ ->
                    MineGameActivity.start(requireContext())
                }

                // 用户基本信息
                ivAvatar.setThrottledClickListener { MineInfoActivity.start(requireContext()) }
                tvNickname.setThrottledClickListener { MineInfoActivity.start(requireContext()) }
                tvJoinDay.setThrottledClickListener { MineInfoActivity.start(requireContext()) }
                // Copies the uid held by UserManager, then confirms with a toast.
                ivMineCopyId.setThrottledClickListener {
                    ClipboardUtils.copyText(UserManager.uid)
                    ToastUtils2.showToast(AppContext.getString(R.string.copy_success_toast))
                }
                tvSignature.setThrottledClickListener { MineInfoActivity.start(requireContext()) }

                // 统计行
                layoutMineCount.tvFollow.setThrottledClickListener {
                    MineFollowListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_follow),
                        UserManager.uid
                    )
                }
                layoutMineCount.tvFollowCount.setThrottledClickListener {
                    MineFollowListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_follow),
                        UserManager.uid
                    )
                }
                layoutMineCount.tvFans.setThrottledClickListener {
                    MineFansUserListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_fans),
                        UserManager.uid
                    )
                }
                layoutMineCount.tvFansCount.setThrottledClickListener {
                    MineFansUserListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_fans),
                        UserManager.uid
                    )
                }
                layoutMineCount.tvCollect.setThrottledClickListener {
                    MineArticleListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_collect),
                        UserManager.uid,
                        0
                    )
                }
                layoutMineCount.tvCollectCount.setThrottledClickListener {
                    MineArticleListActivity.start(
                        requireContext(),
                        AppContext.getString(R.string.mine_collect),
                        UserManager.uid,
                        0
                    )
                }
            }
        }
    }


    /**
     * Registers the settings tap on the pinned bar and passes the logged-out root to
     * setLoginClickListener with the fragment's context.
     */
    private fun setupSettingClick() {
        binding.ivBarSetting.setThrottledClickListener { postSettingEvent() }
        binding.loginOut.clRoot.setLoginClickListener(context)
    }

    /**
     * Needed because the lazy fragments keep the uid they were created with; the 100100 handler
     * calls this right after rebuilding the pager.
     */
    private fun updateUserIds() {
        allPostFragment.setUserUid(UserManager.uid)
        postFragment.setUserUid(UserManager.uid)
        videoPostFragment.setUserUid(UserManager.uid)
        replyFragment.setToUid(UserManager.uid)
    }

    private fun refreshCurrentTab() {
        // currentTab must be a valid index into tabNames; the name found there, not the position,
        // chooses which fragment refreshes.
        when (tabNames[binding.loginIn.tabLayout.currentTab]) {
            MineTabData.ALL.tabName -> allPostFragment.onRefresh()
            MineTabData.POST.tabName -> postFragment.onRefresh()
            MineTabData.VIDEO.tabName -> videoPostFragment.onRefresh()
            MineTabData.REPLY.tabName -> replyFragment.onRefresh()
        }
    }

    /**
     * Afterwards exactly one of the loginIn and loginOut roots is visible. The logged-out branch
     * also zeroes the bar alphas so no stale avatar shows, and setStatusBar is re-applied on every
     * call.
     */
    private fun updateLoginState(isLoggedIn: Boolean) {
        binding.run {
            if (isLoggedIn) {
                ivBarShare.visibility = View.VISIBLE
                loginIn.clRoot.visibility = View.VISIBLE
                loginOut.clRoot.visibility = View.GONE
            } else {
                ivBarShare.visibility = View.GONE
                ivBarAvatar.alpha = 0f
                tvBarNickname.alpha = 0f
                loginIn.clRoot.visibility = View.GONE
                loginOut.clRoot.visibility = View.VISIBLE
            }
        }
        setStatusBar()
    }

    /**
     * Null, empty and failed results are treated alike; INVISIBLE keeps the list's layout space,
     * unlike GONE, and the adapter keeps its previous items in this branch.
     */
    private fun showRoleGames(it: List<RoleGameListBean>?) {
        if (it.isNullOrEmpty()) {
            binding.run {
                loginIn.rvGameList.visibility = View.INVISIBLE
                loginIn.tvNoGameRoleHint.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                loginIn.rvGameList.visibility = View.VISIBLE
                loginIn.tvNoGameRoleHint.visibility = View.GONE
                roleGameAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * Fills the pinned bar and the main header from the same bean, so the bar that fades in shows
     * the same avatar and name.
     */
    private fun bindUserInfo(bean: CurrentUserInfoBean) {
        binding.run {
            // 顶部固定栏
            ivBarAvatar.loadUrlDefaults(bean.headimage)
            tvBarNickname.setText(bean.nickname)

            // 用户信息区
            loginIn.run {
                ivAvatar.loadUrlDefaults(bean.headimage)
                tvNickname.setText(bean.nickname)
                ivMineCopyId.visibility = View.VISIBLE
                // Joins the join-day text and uid around a full-width bar, e.g. uid 123 gives
                // "<join_day_text> ｜ ID:123".
                tvJoinDay.setText("${bean.join_day_text} ｜ ID:${bean.uid}")
                tvSignature.setText(bean.personal_signature)

                // 统计数字
                layoutMineCount.run {
                    tvGetLikeCount.setText(bean.be_like_num.toString())       // 获赞
                    tvFollowCount.setText(bean.follow_num.toString())     // 关注
                    tvFansCount.setText(bean.fans_num.toString())       // 粉丝
                    tvCollectCount.setText(bean.collect_num.toString())    // 收藏
                }

                // 官方认证：is_official 为真才显示
                val isOfficial = BooleanConverter.isIntegerTrue(bean.is_official)
                // Both official views share one visibility; the formatted name is set only when
                // they are shown.
                ivOfficial.visibility = if (isOfficial) View.VISIBLE else View.GONE
                tvOfficialInfo.visibility = if (isOfficial) View.VISIBLE else View.GONE
                if (isOfficial) {
                    tvOfficialInfo.setText(OfficialNameFormatter.formatOfficialName(bean.official_list))
                }
                layoutMineFunctionEnter.run {
                    // The root shows if either setting is on; recharge follows firstLaunch and
                    // member shop follows syncEnabled, while the exchange center has no flag of
                    // its own and shows whenever the root does.
                    layoutFunctionEnterRoot.visibility =
                        if (AppSettings.firstLaunch || AppSettings.syncEnabled) View.VISIBLE else View.GONE
                    clRecharge.visibility = if (AppSettings.firstLaunch) View.VISIBLE else View.GONE
                    clMemberShop.visibility = if (AppSettings.syncEnabled) View.VISIBLE else View.GONE
                }
            }
        }
    }

    // ---------- 事件发射 ----------

    private fun postSettingEvent() {
        // Posts event code 151100 through EventDispatcher; this fragment's subscribe does not
        // handle that code itself.
        EventDispatcher.getInstance().post(Event<Any>(151100))
    }

    // ---------- 数据加载 ----------

    private fun loadRoleGames() {
        // Both callbacks end in showRoleGames, so a failed request shows the same hint as an empty
        // list.
        ApiManager.service.getRoleGameList()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<RoleGameListBean>>() {
                override fun onSuccess(data: List<RoleGameListBean>?) {
                    showRoleGames(data)
                }
                override fun onError(error: ApiException?) {
                    showRoleGames(null)
                }
            })
    }

    private fun loadUserInfo() {
        ApiManager.service.getUserInfo()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CurrentUserInfoBean>() {

                // Only an expired session logs the user out locally and switches to the logged-out
                // layout; any other failure keeps the stored login.
                override fun onError(error: ApiException?) {
                    // Every failure first shows errorUserMsg as a short toast.
                    ToastUtils.showShort(error?.errorUserMsg)
                    if (error?.errorCode == ApiException.ErrorCode.sessionExpired) {
                        UserManager.onLogout()
                        updateLoginState(false)
                    }
                }

                override fun onSuccess(bean: CurrentUserInfoBean?) {
                    if (bean != null) {
                        // 保存当前用户信息
                        UserManager.setCurrentUser(bean)
                        // Saving comes before binding so share clicks can read share_info from
                        // UserManager; the replyFragment call below creates that lazy fragment if
                        // the pager has not already done so.
                        bindUserInfo(bean)
                        // 把 share_info 传给回复列表
                        replyFragment.setShareInfo(bean.share_info)
                    } else {
                        // A successful response with no body logs the user out locally.
                        UserManager.onLogout()
                        updateLoginState(false)
                    }
                }
            })
    }

    /**
     * Uses viewStatusBar as the status bar placeholder with dark icons; re-run on every
     * updateLoginState call.
     */
    private fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatusBar)
            .statusBarDarkFont(true)
            .init()
    }

}
