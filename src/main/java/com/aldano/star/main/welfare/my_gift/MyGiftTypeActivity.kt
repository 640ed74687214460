/*
 * Tabbed screen that holds one MyGiftBagListFragment per gift type. setupTabs runs from initView
 * and builds four fragments in the same order as tabTitles. It attaches them to the view pager and
 * tab layout, then selects the tab index that launch passed in. The binding is inflated lazily and
 * calls setContentView the first time setupTabs touches it.
 */
package com.aldano.star.main.welfare.my_gift

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.databinding.ActivityMyGiftTypeBinding
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class MyGiftTypeActivity : BaseActivity() {

    /**
     * Titles match the fragment list by index, so reordering one without the other mislabels the
     * tabs.
     */
    private val tabTitles = arrayOf("福利礼包", "兑换中心", "会员商城", "已过期")
    private val fragments = mutableListOf<Fragment>()

    private val binding by lazy {
        ActivityMyGiftTypeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initView() {
        super.initView()
        setupTabs()
    }

    private fun setupTabs() {
        // Falls back to the first tab when no index was passed.
        val selectTabIndex = intent.getIntExtra(TAB_INDEX_KEY, 0)
        fragments.addAll(
            listOf(
                MyGiftBagListFragment.newInstanceByGiftType(MyGiftBagListFragment.GIFT_TYPE_WELFARE),
                MyGiftBagListFragment.newInstanceByGiftType(MyGiftBagListFragment.GIFT_TYPE_EXCHANGE),
                MyGiftBagListFragment.newInstanceByGiftType(MyGiftBagListFragment.GIFT_TYPE_MEMBER_MALL),
                MyGiftBagListFragment.newInstanceByGiftType(MyGiftBagListFragment.GIFT_TYPE_EXPIRED),
            )
        )
        binding.viewPagerGift.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // With four pages this keeps the other three alive, so switching tabs does not rebuild
        // their lists.
        binding.viewPagerGift.offscreenPageLimit = fragments.size - 1
        binding.tabLayout.setViewPager(
            binding.viewPagerGift,
            tabTitles
        )
        binding.tabLayout.setCurrentTab(selectTabIndex)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.my_gift_bag))
            .setDividerVisible(false)
            .createTitleBar()
    }

    companion object {
        const val TAB_INDEX_KEY = "tab_index_key"

        fun launch(
            context: Context?,
            tabIndex: Int = 0
        ) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                val bundle = android.os.Bundle().apply {
                    putInt(TAB_INDEX_KEY, tabIndex)
                }
                ActivityUtils.startActivity(bundle, activity, MyGiftTypeActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_gift_type
    }
}
