/*
 * Hosts three tabs (home, messages and mine) in a bottom navigation bar and restyles the status
 * bar on each tab click. initView styles the status bar, builds the bar from the index-matched
 * fragments and navigationInfoList, then checks for updates. Event bus posts with code 1103 switch
 * tabs, and the messages tab sends a logged-out user to login.
 */
package com.aldano.star.main.activity

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import event.Event
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.aldano.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import com.aldano.star.R
import com.aldano.star.bean.ItemColumnListBean
import com.aldano.star.databinding.ActivityMainBinding
import com.aldano.star.home.fragment.HomeFragment
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.message.fragment.MessageFragment
import com.aldano.star.mine.fragment.MineFragment
import com.aldano.star.old.OldCodeManager
import com.aldano.star.old.ui.LoginActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), BottomNavigation.OnTabClickListener {

    /**
     * Each tab fragment is created on first access with no arguments; the fragments list below
     * forces all three while the activity is constructed.
     */
    private val mHomeFragment by lazy { BaseFragment.create(HomeFragment::class.java, null) }
    private val mMessageFragment by lazy { BaseFragment.create(MessageFragment::class.java, null) }
    private val mMineFragment by lazy { BaseFragment.create(MineFragment::class.java, null) }
    /**
     * The first read of mDataBind inflates the layout and calls setContentView, so the content
     * view is set when initBottomNavigation first touches it.
     */
    private val mDataBind: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    /**
     * Index order here is the tab position: 0 home, 1 messages, 2 mine, matching
     * navigationInfoList and the checks in onTabClickEvent.
     */
    private val fragments = arrayListOf<Fragment>(mHomeFragment, mMessageFragment, mMineFragment)
    private val navigationInfoList = mutableListOf(
        NavigationIconInfo(
            icon = R.drawable.icon_tab_home_unselected,
            selectIcon = R.drawable.icon_tab_home_selected,
            name = "首页",
        ),
        NavigationIconInfo(
            icon = R.drawable.icon_tab_message_unselected,
            selectIcon = R.drawable.icon_tab_message_selected,
            name = "消息",
        ),
        NavigationIconInfo(
            icon = R.drawable.icon_tab_mine_unselected,
            selectIcon = R.drawable.icon_tab_mine_selected,
            name = "我的",
        )
    )

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.transparent)
            .fitsSystemWindows(false)
            .init()
        initBottomNavigation();
        checkVersionUpdate()
    }

    private fun initBottomNavigation() {
        // The fragments and navigationInfoList passed here are matched by index, so both must keep
        // the same length and order.
        mDataBind.bottomNavigationBar.setNavigationIconInfoList(navigationInfoList)
            .fragmentList(fragments)
            .lifecycle(lifecycle)
            .fragmentManager(supportFragmentManager)
            .addLayoutRule(1)
            .addLayoutBottom(100)
            .mode(0)
            .canScroll(false)
            .onTabClickListener(this)
            .build()
    }

    /**
     * Each click starts a new ImmersionBar setup with a transparent bar, picks the font shade by
     * position and applies it all with init at the end.
     */
    override fun onTabClickEvent(view: View?, position: Int): Boolean {
        val immersionBar =
            ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false)
        if (position == 0) {//首页
            immersionBar.statusBarDarkFont(false)
        } else if (position == 1) {//消息
            if (!UserInfoManager.isLogin()) {
                LoginActivity.start(this)
            }
            // The messages tab also turns fitsSystemWindows on, so its content sits below the
            // status bar instead of under it.
            immersionBar.statusBarDarkFont(true).fitsSystemWindows(true)
        } else if (position == 2) {//我的
            immersionBar.statusBarDarkFont(true)
        }
        immersionBar.init()
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * 跳转到指定 Tab
     * @param position Tab 索引位置
     */
    private fun jumpToTab(position: Int) {
        mDataBind.bottomNavigationBar.selectTab(position)
    }

    companion object {
        /**
         * 启动 MainActivity
         * @param context Context
         */
        fun startActivity(context: Context) {
            // If the context does not resolve to an activity, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                ActivityUtils.startActivity(activity, MainActivity::class.java)
            }
        }
    }

    /**
     * 订阅事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        event?.let {
            // Only code 1103 with Int data selects a tab; a null event, any other code or non-Int
            // data does nothing.
            when (it.code) {
                // 跳转到首页指定 Tab
                1103 -> {
                    val index = it.data
                    if (index is Int) {
                        jumpToTab(index)
                    }
                }
            }
        }
    }

    fun isShowPublishBt(itemColumnListBean: ItemColumnListBean?) {
        // The home fragment already exists, because fragments created it at construction.
        mHomeFragment?.isShowPublishBt(itemColumnListBean)
    }


    /**
     * 检测升级
     */
    private fun checkVersionUpdate(){
        // Runs every time initView runs, right after the bottom bar is built.
        OldCodeManager.checkVersion(this,false);
    }
}
