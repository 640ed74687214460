/*
 * Hosts the customer-service list as a single fragment under a titled navigation bar. No layout of
 * its own is inflated. Instead, the fragment is placed into the window's content container while
 * the base class asks for the content view id.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.mine.fragment.GameCustomerServiceListFragment

class GameCustomerServiceListActivity : BaseActivity() {

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("客服中心")
            .builder()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(
                GameCustomerServiceListFragment::class.java,
                null
            )
        // BaseFragment.create may return null, and then nothing is attached. Otherwise the
        // fragment goes into android.R.id.content, the window's root content frame.
        if (fragment != null) {
            FragmentUtils.replace(
                supportFragmentManager,
                fragment,
                android.R.id.content,
                false
            )
        }
        // The base class value is returned unchanged.
        return super.getContentViewId(savedInstanceState)
    }

    companion object {
        fun startActivity(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.apply {
                ActivityUtils.startActivity(this, GameCustomerServiceListActivity::class.java)
            }
        }
    }


}
