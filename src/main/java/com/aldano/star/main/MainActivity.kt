/*
 * Hosts the app's main screen: a bottom navigation bar over a pager of tab fragments, plus an
 * end-side drawer that can only be swiped open on the mine tab. initTabs fills the fragment and
 * icon lists in step, and setupBottomNavigation then hands both lists to the bar.
 * AppSettings.offlineMode decides whether the welfare tab is included, and getTabIndex maps tab
 * types to positions by the same flag. Launch data from the intent (a splash ad or a Uri) is
 * stored in fields and acted on only once the update check resolves; without it, a chain of game
 * jump, activity popup and notification reminder runs instead. EventBus events open the drawer,
 * set the message badge or switch tabs.
 */
package com.aldano.star.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.AppPrefs
import app.common.clickWithLoginCheck
import app.common.JumpRouter
import app.common.NotificationPermissionChecker
import event.Event
import app.image2.getString2
import app.image2.preloadFile
import observer.ApiObserver
import app.network2.ApiManager
import app.rx.RxTransformers
import app.settings.AppSettings
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.aldano.common.widget.view.widget.bottomNavigation.view.BottomNavigation
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.bean.GetJumpGameBean
import com.aldano.star.bean.HomeActivityDialogDataBean
import com.aldano.star.bean.SplashOpenADBean
import com.aldano.star.databinding.ActivityMainBinding
import com.aldano.star.dialog.AppUpdateDialog
import com.aldano.star.dialog.HomeActivityDialog
import com.aldano.star.dialog.NotificationReminderDialog
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.home.HomeFragment
import com.aldano.star.main.message.MessageFragment
import com.aldano.star.main.mine.MineFragment
import com.aldano.star.main.mine.side.MineSideHelper
import com.aldano.star.main.welfare.WelfareCenterFragment
import com.tencent.android.tpush.XGPushConfig
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar

class MainActivity : BaseActivity(), BottomNavigation.OnItemClickListener {

    companion object {
        const val EXTRA_INTENT_DATA = "intent_data"
        const val EXTRA_SELECT_TAB = "select_tab"
        const val EXTRA_IS_SHOW_WELFARE_CENTER = "is_show_welfare_center"
        const val EXTRA_OPEN_AD_BEAN = "open_ad_bean"

        /** 启动Activity的方法
         * @param context 上下文
         * @param uri 携带的对象
         * @param selectTab 要选中的tab
         */
        fun start(
            context: Context?,
            uri: Uri? = null,
            openAdBean: SplashOpenADBean? = null,
            selectTab: HomeTabType = HomeTabType.HOME
        ) {
            // If the context does not resolve to an Activity, nothing is started. A null uri or ad
            // is still put as an extra, and handleIntent reads it back as null.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putParcelable(EXTRA_INTENT_DATA, uri)
                        putParcelable(EXTRA_OPEN_AD_BEAN, openAdBean)
                        putSerializable(EXTRA_SELECT_TAB, selectTab)
                    }, it, MainActivity::class.java
                )
            }
        }
    }

    /** View Binding */
    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Filled by initTabs. Entry i here must match icon i in navigationIcons and page i in the
     * pager, which onPageSelected relies on.
     */
    private val fragments = ArrayList<Fragment?>()
    private val navigationIcons = ArrayList<NavigationIconInfo>()
    /**
     * Fragments and icon infos are lazy, so the welfare pair is never created when offlineMode is
     * false.
     */
    private val homeFragment by lazy { BaseFragment.create(HomeFragment::class.java, null) }
    private val homeIconInfo by lazy {
        NavigationIconInfo(
            normalIcon = R.drawable.icon_tab_home_unselected,
            selectIcon = R.drawable.icon_tab_home_selected,
            title = getString2(R.string.home_tab_home)
        )
    }
    private val welfareFragment by lazy { BaseFragment.create(WelfareCenterFragment::class.java, null) }
    private val welfareIconInfo by lazy {
        NavigationIconInfo(
            normalIcon = R.drawable.icon_tab_welfare_unselected,
            selectIcon = R.drawable.icon_tab_welfare_selected,
            title = getString2(R.string.home_tab_welfare)
        )
    }
    private val minIconInfo by lazy {
        NavigationIconInfo(
            normalIcon = R.drawable.icon_tab_message_unselected,
            selectIcon = R.drawable.icon_tab_message_selected,
            title = getString2(R.string.home_tab_message)
        )
    }
    private val messageFragment by lazy { BaseFragment.create(MessageFragment::class.java, null) }
    private val mineIconInfo by lazy {
        NavigationIconInfo(
            normalIcon = R.drawable.icon_tab_mine_unselected,
            selectIcon = R.drawable.icon_tab_mine_selected,
            title = getString2(R.string.home_tab_mine)
        )
    }
    private val mineFragment by lazy { BaseFragment.create(MineFragment::class.java, null) }
    /**
     * Both fields are set from every handled intent and read by handleLaunchTarget, where an ad
     * takes precedence over the Uri.
     */
    private var pendingUri: Uri? = null
    private var openAdBean: SplashOpenADBean? = null

    /**
     * Order matters here: the tab lists must exist before the bar is built, and the drawer
     * listener needs the pager of the built bar.
     */
    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        //初始化Tab页面
        initTabs()
        //初始化bottom navigation
        setupBottomNavigation()
        //初始化侧边栏
        setupDrawer()
        //显示APP更新弹窗
        showAppUpdateDialog()
    }

    /**
     * 恢复数据
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        savedInstanceState?.let {
            // Restores the flag saved in onSaveInstanceState; that flag decides both the tab list
            // and getTabIndex.
            AppSettings.offlineMode = it.getBoolean(EXTRA_IS_SHOW_WELFARE_CENTER)
        }
        handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int,resultCode: Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back closes an open end drawer first, and leaves the screen only when the drawer is
        // already closed.
        if (binding.drawerLayoutMain.isDrawerOpen(GravityCompat.END)) binding.drawerLayoutMain.closeDrawer(GravityCompat.END)
        else super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
        // The launch target runs only when the new intent brought an ad or a Uri, so the game,
        // popup and reminder chain is not restarted.
        if (openAdBean != null || pendingUri != null) handleLaunchTarget()
    }

    /**
     * 保存数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_IS_SHOW_WELFARE_CENTER, AppSettings.offlineMode)
    }

    /**
     * 底部导航点击事件
     */
    override fun onItemClick(v: View?, position: Int): Boolean {
        // Clicks on the message and mine tabs go through the login check. Positions come from
        // getTabIndex, so they stay correct whether or not the welfare tab is shown.
        when (position) {
            getTabIndex(HomeTabType.MESSAGE) -> this.clickWithLoginCheck()
            getTabIndex(HomeTabType.MINE) -> this.clickWithLoginCheck()
        }
        return false
    }

    /**
     * 订阅event bus
     */
    @Keep @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        // Each code triggers one action, and null events or other codes are ignored. For the badge
        // code, data that is not a Long counts as 0.
        when (event?.code) {
            151100 -> binding.drawerLayoutMain.openDrawer(GravityCompat.END)
            100200 -> clearMessageBadge()
            200400 -> updateMessageBadge(event?.data as? Long ?: 0L)
            150100 -> selectTab(HomeTabType.WELFARE)
        }
    }

    /**
     * 初始化底部导航
     */
    private fun setupBottomNavigation() {
        // Default index 0 is home, which initTabs always adds first. Swiping is off, so pages
        // change only through the bar or setCurrentItem.
        binding.bottomNavigationBar
            .setIconInfos(navigationIcons)
            .setFragments(fragments)
            .setLifecycle(lifecycle)
            .setFragmentManager(supportFragmentManager)
            .setOffscreenPageLimit(1)
            .setViewPagerDuration(100)
            .setDefaultIndex(0)
            .setSwipeEnabled(false)
            .setOnItemClickListener(this)
            .build()
    }

    /**
     * 初始化侧边栏
     */
    private fun setupDrawer() {
        // Locked closed is the default for every tab except mine. The locked mode still lets code
        // open the drawer, as the event handler does.
        binding.drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        //监听页面切换，控制侧边栏显示
        binding.bottomNavigationBar.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks up the fragment by page position, so fragments must keep the pager's
                // order.
                if (fragments[position] is MineFragment) binding.drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                else binding.drawerLayoutMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
        //初始化侧边栏部分功能
        MineSideHelper().attach(this, binding)
    }

    /**
     * 初始化Tab页面
     */
    private fun initTabs() {
        fragments.add(homeFragment)
        navigationIcons.add(homeIconInfo)
        // Example: with offlineMode true the list is home, welfare, message, mine (4 tabs); with
        // false it is home, message, mine (3 tabs).
        if (AppSettings.offlineMode) {
            fragments.add(welfareFragment)
            navigationIcons.add(welfareIconInfo)
        }
        fragments.add(messageFragment)
        navigationIcons.add(minIconInfo)
        fragments.add(mineFragment)
        navigationIcons.add(mineIconInfo)
    }

    /**
     * 选择Tab页面
     */
    fun selectTab(selectTab: HomeTabType) {
        // An index that does not fit the current list is ignored rather than passed to the bar.
        getTabIndex(selectTab).takeIf { index -> index >= 0 && index < fragments.size }?.let {
            binding.bottomNavigationBar.setCurrentItem(it)
        }
    }

    /**
     * 更新消息标记
     */
    private fun updateMessageBadge(badge: Long) {
        // toInt keeps only the low 32 bits, so counts above Int.MAX_VALUE wrap. The same count
        // goes to the push SDK's app badge and to the message tab's badge.
        XGPushConfig.setBadgeNum(this, badge.toInt())
        binding.bottomNavigationBar.setBadge(getTabIndex(HomeTabType.MESSAGE), badge)
    }

    /**
     * 清除消息标记
     */
    private fun clearMessageBadge() = updateMessageBadge(0)

    /**
     * 获取Tab真实的Index
     * @param selectTab 要选中的模块
     */
    fun getTabIndex(selectTab: HomeTabType) = selectTab.run { if (AppSettings.offlineMode) normalIndex else withoutWelfareIndex }

    override fun isReady() = true

    /**
     * 处理Intent
     */
    private fun handleIntent(intent: Intent?) {
        // A null intent leaves both fields unchanged. Otherwise both are overwritten, and a
        // missing extra sets its field to null.
        intent?.let {
            //获取携带的数据
            pendingUri = it.getParcelableExtra(EXTRA_INTENT_DATA)
            openAdBean = it.getParcelableExtra(EXTRA_OPEN_AD_BEAN)
            //设置页面默认选中
            (it.getSerializableExtra(EXTRA_SELECT_TAB) as? HomeTabType)?.let { tab -> selectTab(tab) }
        }
    }

    /**
     * 处理Intent携带的广告或Uri
     */
    private fun handleLaunchTarget() {
        // Copies the mutable fields into locals so the null checks hold for the calls.
        val adBean = openAdBean
        val uri = pendingUri
        if (adBean != null) JumpRouter.jumpBySplashAd(this, adBean)
        else if (uri != null) JumpRouter.jumpByUri(this, uri)
        else handleJumpGame { fetchHomeActivityDialog { checkNotificationReminder() } }
    }

    /**
     * 跳转需要打开的游戏详情
     */
    fun handleJumpGame(callback: (() -> Unit)? = null) {
        // Once the auto-jump flag is set, the request is skipped and the chain continues at once.
        if (AppPrefs.isAutoJumpGame()) callback?.invoke() else ApiManager.service.getJumpGame()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GetJumpGameBean>() {
                override fun onSuccess(data: GetJumpGameBean?) {
                    val gameId = data?.jump_game_id
                    // A missing or empty id continues the chain. A real id opens the game detail
                    // and sets the flag, so this jump happens only once and the chain stops here.
                    if (gameId.isNullOrEmpty()) callback?.invoke()
                    else {
                        GameDetailActivity.start(this@MainActivity, gameId, isAutoJump = true)
                        AppPrefs.setAutoJumpGame(true)
                    }
                }

                // Errors also continue the chain. The ?: Unit is needed because a null callback
                // gives a null result.
                override fun onError(e: ApiException?) = callback?.invoke() ?: Unit
            })
    }

    /**
     * 假如未开启通知，显示通知提醒弹窗
     */
    fun checkNotificationReminder(callback: (() -> Unit)? = null) {
        // The reminder is shown only when notifications are off and it has not been shown today.
        // The callback runs only when nothing is shown.
        if (!NotificationPermissionChecker.isNotificationEnabled(this) && !AppPrefs.isNotificationReminderShownToday()) NotificationReminderDialog.create(this).showIfNotShowing()
        else callback?.invoke()
    }

    /**
     * 首页活动弹窗
     */
    private fun fetchHomeActivityDialog(callback: (() -> Unit)? = null) {
        ApiManager.service.getHomeActivityDialogData()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<HomeActivityDialogDataBean>() {
                override fun onSuccess(data: HomeActivityDialogDataBean?) {
                    val imageUrl = data?.img_url
                    // A missing or empty image url skips the dialog and goes straight to the
                    // callback.
                    if (data != null && !imageUrl.isNullOrEmpty()) {
                        // The dialog is shown only after its image has preloaded, and it receives
                        // the callback. A failed preload continues the chain without showing it.
                        this@MainActivity.preloadFile(imageUrl, onSuccess = {
                            HomeActivityDialog.show(supportFragmentManager, data, callback)
                        }, onFailure = { callback?.invoke() })
                    } else callback?.invoke()
                }

                // Request errors continue the chain in the same way as in handleJumpGame.
                override fun onError(e: ApiException?) = callback?.invoke() ?: Unit
            })
    }

    /**
     * 显示App更新弹窗
     */
    private fun showAppUpdateDialog() {
        // No update (or a failed check) and the cancel button continue to handleLaunchTarget, so
        // launch targets and popups wait until the update dialog is resolved.
        AppUpdateDialog.checkUpdate(
            this, supportFragmentManager, this, isShowLoading = false, isShowResultToast = false,
            noUpdateCallback = { handleLaunchTarget() },
            cancelCallback = { handleLaunchTarget() }
        )
    }
}
