/*
 * Hosts two MineCouponFragment pages, usable and expired coupons, in a ViewPager joined to a tab
 * strip. Callers open it through start, which puts the wanted tab index in the intent extras.
 * restoreState reads that index back into tabIndex, and initTabs, run from initView, builds the
 * pages and selects that tab.
 */
package com.aldano.star.main.coupon

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.databinding.ActivityMineCouponBinding

class MineCouponActivity : BaseActivity() {


    private var tabIndex = 0
    /**
     * Titles line up by index with the fragments added in initTabs: 0 is the usable list, 1 is the
     * expired list.
     */
    private val tabTitles = arrayOf("可使用", "已过期")
    private var fragments :MutableList<Fragment> = ArrayList()

    // Inflated on first access, which also sets it as the content view
    private val binding:ActivityMineCouponBinding
          by lazy { ActivityMineCouponBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private fun initTabs() {
        fragments.add(MineCouponFragment.newInstance(MineCouponFragment.Companion.TYPE_USABLE))
        fragments.add(MineCouponFragment.newInstance(MineCouponFragment.Companion.TYPE_EXPIRED))

        binding.viewPagerCoupon.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // With two pages this is 1, so the page beside the current one stays alive and both lists
        // are kept while swiping.
        binding.viewPagerCoupon.offscreenPageLimit = fragments.size - 1
        binding.tabLayout.setViewPager(binding.viewPagerCoupon, tabTitles)
        // Uses whatever restoreState stored; a missing extra leaves 0, the usable tab.
        binding.tabLayout.currentTab = tabIndex
    }

    override fun initView() {
        super.initView()
        initTabs()

    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        tabIndex = intent?.getIntExtra(EXTRA_TAB_INDEX, 0) ?: 0
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.coupon))
            .setDividerVisible(false)
            .createTitleBar()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mine_coupon
    }

    companion object {
        const val EXTRA_TAB_INDEX = "tab_index_key"

        fun start(context: Context?, tabIndex: Int = 0) {
            // Nothing is started when no activity can be found for the context, for example a null
            // context.
            ActivityUtils.getActivityByContext(context)?.also {
                ActivityUtils.startActivity(Bundle().apply { putInt(EXTRA_TAB_INDEX, tabIndex) }, it, MineCouponActivity::class.java)
            }
        }
    }
}
