/*
 * Hosts OrderFragment in the window's content area and sets up a titled bar with a divider.
 */
package com.aldano.star.main.welfare.member_shop.order

import android.content.Context
import android.os.Bundle
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

class MemberShopOrderActivity : BaseActivity() {

    companion object {
        fun start(context: Context?) {
            // When the context does not resolve to an activity, start does nothing.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, MemberShopOrderActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The fragment replaces android.R.id.content whenever the base class asks for the layout,
        // without joining the back stack. If create returns null, no fragment is placed.
        BaseFragment.create(OrderFragment::class.java, null)?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.my_order))
            .setDividerVisible(true)
            .setDividerHeight(3f)
            .createTitleBar()
    }
}
