/*
 * Hosts coin records, earned and spent, as fragments in a view pager tied to a tab layout. start
 * puts the wanted tab index into the intent; restoreState reads it into selectedTab, and initView
 * builds the pager. The index therefore takes effect only if restoreState runs before initView,
 * and otherwise the first tab shows. Both fragments receive the same intent extras.
 */
package com.aldano.star.main.welfare.star_coin.coin.record

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.bean.CoinDetailsTabData
import com.aldano.star.databinding.ActivityCoinRecordBinding
import app.titlebar.DefaultTitleBar

class CoinRecordActivity : BaseActivity() {
    private val binding: ActivityCoinRecordBinding by bindActivity()

    private var selectedTab: Int = 0

    private val tabNames: List<String> = CoinDetailsTabData.values().map { it.tabName }
    private val fragments = ArrayList<Fragment>()

    companion object {
        const val SELECT_TAB_KEY = "select_tab"
        fun start(context: Context?, selectTab: Int = 0) {
            // If no activity can be found from the context, including a null context, nothing is
            // started.
            ActivityUtils.getActivityByContext(context)?.let {
                Bundle().apply {
                    putInt(SELECT_TAB_KEY, selectTab)
                }.apply {
                    ActivityUtils.startActivity(this, it, CoinRecordActivity::class.java)
                }
            }
        }
    }

    private val fetchFragment: CoinFetchListFragment? by lazy {
        // create may return null; setupViewPager then leaves that page out.
        BaseFragment.create(CoinFetchListFragment::class.java, intent.extras)
    }
    private val expendFragment: CoinExpendListFragment? by lazy {
        BaseFragment.create(CoinExpendListFragment::class.java, intent.extras)
    }


    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("明细查询")
            .setDividerVisible(false)
            .createTitleBar()
    }

    override fun initView() {
        super.initView()
        setupViewPager()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        selectedTab = intent.getIntExtra(SELECT_TAB_KEY, 0)
    }

    private fun setupViewPager() {
        // Pages follow the order of CoinDetailsTabData.values(); only the HQ and XH names get a
        // fragment.
        tabNames.map { name ->
            if (name == CoinDetailsTabData.HQ.tabName) {
                fetchFragment?.let {
                    fragments.add(it)
                }
            } else if (name == CoinDetailsTabData.XH.tabName) {
                expendFragment?.let {
                    fragments.add(it)
                }
            }
        }
        val adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        // A limit equal to the tab count keeps every page alive while switching tabs.
        binding.viewPager.offscreenPageLimit = tabNames.size
        binding.tabLayout.setViewPager(binding.viewPager, tabNames.toTypedArray())
        // For example, start(context, 1) leaves selectedTab at 1, so the second tab is shown
        // first.
        binding.tabLayout.currentTab = selectedTab
    }

}
