/*
 * Shows one list page per column passed in the arguments, with a tab strip and a ViewPager kept in
 * step. initView builds one HomeListFragment per column, tagged with that column's id, and
 * collects titles and pages in the same loop so their indices match columnList. Tab taps move the
 * pager and page swipes move the tab. Both paths also pass the selected column to
 * MainActivity.isShowPublishBt when the host is a MainActivity.
 */
package com.aldano.star.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.bean.ItemColumnListBean
import com.aldano.star.databinding.FragmentHomeChildBinding
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.main.activity.MainActivity
import com.aldano.tablayout.listener.OnTabSelectListener

class HomeChildFragment : BaseFragment() {

    private val binding: FragmentHomeChildBinding by FragmentBindingDelegate(FragmentHomeChildBinding::class.java)

    /**获取父类传递的参数*/
    private val columnList: ArrayList<ItemColumnListBean>? by lazy {
        // Null when the arguments hold no "columnList", in which case no titles or pages are
        // built.
        arguments?.getParcelableArrayList("columnList")
    }
    private val mTitle = arrayListOf<String>()
    private val registrationFragments = ArrayList<Fragment>()

    override fun initView(view: View) {
        super.initView(view)
        binding.run {
            columnList?.forEach { item ->
                mTitle.add(item.name ?: "")
                // Each child gets this fragment's whole arguments bundle; only columnId tells the
                // children apart.
                val fragment = BaseFragment.create(HomeListFragment::class.java, arguments)
                fragment?.run {
                    columnId = item.column_id
                }
                registrationFragments.add(fragment!!)
            }
            val viewPagerAdapter =
                ViewPagerAdapter(childFragmentManager, registrationFragments)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager.setCurrentItem(position, true)
                    (getAttachActivity() as? MainActivity)?.isShowPublishBt(columnList?.get(position))
                }

                override fun onTabReselect(position: Int) {}
            })
            viewPager.adapter = viewPagerAdapter
            // A limit equal to the page count keeps every page in memory once created; with 4
            // columns the limit is 4.
            viewPager.offscreenPageLimit = mTitle.size
            viewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    tabLayout.currentTab = position
                    (getAttachActivity() as? MainActivity)?.isShowPublishBt(columnList?.get(position))
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Binds the tab strip to the pager, with titles in column order.
            tabLayout.setViewPager(viewPager, mTitle.toTypedArray())
        }
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_child
    }

    /**获取正在使用的TAB位置*/
    fun getColumnTabPosition(): Int {
        // The tab index is also the index of the current column in columnList.
        return binding.tabLayout.currentTab
    }
}
