/*
 * Shows the user's games in two swipeable tabs, a role list and a reservation list, with the tab
 * to open first passed in through the launching intent. start() puts the tab index into the
 * extras, restoreState() reads it into selectedTab, and setupTabs() builds the pager and selects
 * that tab. selectedTab only takes effect if restoreState() runs before initView(), because
 * setupTabs() reads it just once.
 */
package com.aldano.star.main.mine.game

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.databinding.ActivityMineGameBinding
import com.aldano.star.main.mine.game.all_game_role.MineAllGameRoleListFragment
import com.aldano.star.main.mine.game.reservation.MineReservationGameFragment
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

/**
 * 我的-我的游戏
 */
class MineGameActivity : BaseActivity() {
    companion object {
        const val EXTRA_SELECT_TAB = "select_tab"

        /**
         * tab is the zero-based page to select: 0 opens the games tab and 1 opens the reservations
         * tab.
         */
        fun start(context: Context?, tab: Int = 0) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_SELECT_TAB, tab)
            // Nothing is launched when the context is null or no activity can be resolved from it.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(bundle, it, MineGameActivity::class.java)
            }
        }
    }

    private var selectedTab = 0 //初始选中的tab（第几个tab）
    private val tabTitles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    private val binding: ActivityMineGameBinding by bindActivity()

    override fun initView() {
        super.initView()
        setupTabs()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        val intent = intent
        // A missing extra falls back to 0, so a plain launch opens the first tab.
        selectedTab = intent.getIntExtra(EXTRA_SELECT_TAB, 0)
    }

    override fun initListeners() {
        // 初始化titleBar
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.mine_game))
            .setDividerVisible(false)
            .createTitleBar()
    }

    /**
     * 设置tab及对应Fragment
     */
    private fun setupTabs() {
        // Each title is added just before its fragment, so tabTitles and fragments stay in the
        // same order, and the tab strip labels each page by its index.
        tabTitles.add("游戏")
        BaseFragment.create(MineAllGameRoleListFragment::class.java, null)?.let { fragments.add(it) }
        tabTitles.add("预约")
        BaseFragment.create(MineReservationGameFragment::class.java, null)?.let { fragments.add(it) }

        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
        //设置最大缓存的集合  即最多缓存多少个Fragment
        binding.viewPager.offscreenPageLimit = tabTitles.size
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())
        // This is set after setViewPager so the tab strip already knows its pages when the index
        // is applied.
        binding.tabLayout.currentTab = selectedTab
    }

}
