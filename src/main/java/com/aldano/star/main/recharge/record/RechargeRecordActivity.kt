/*
 * Opens a screen that shows the recharge record list. start resolves an Activity from the given
 * context and launches this class. getLayoutId puts RechargeRecordListFragment into the content
 * area before returning the base layout id.
 */
package com.aldano.star.main.recharge.record

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import app.titlebar.DefaultTitleBar

class RechargeRecordActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context?) {
            // Returns without launching when no Activity can be resolved from the context.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            ActivityUtils.startActivity(activity, RechargeRecordActivity::class.java)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The fragment receives the launching intent's extras; if create gives null, no fragment
        // is placed and only the base layout shows.
        val rechargeFragment = BaseFragment.create(RechargeRecordListFragment::class.java, intent.extras)
        if (rechargeFragment != null) {
            FragmentUtils.replace(supportFragmentManager, rechargeFragment, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("充值明细")
            .setDividerVisible(false)
            .createTitleBar()
    }
}
