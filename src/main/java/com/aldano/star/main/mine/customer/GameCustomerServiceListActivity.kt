/*
 * Hosts GameCustomerServiceListFragment full-screen and gives it a title bar. While getLayoutId
 * runs, the fragment is placed into android.R.id.content, before the base layout id is returned;
 * initListeners then builds the title bar.
 */
package com.aldano.star.main.mine.customer

import android.content.Context
import android.os.Bundle
import app.titlebar.DefaultTitleBar.TitleBarBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment

class GameCustomerServiceListActivity : BaseActivity() {


    companion object {
        fun start(context: Context?) {
            // Nothing is started when getActivityByContext yields no activity.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, GameCustomerServiceListActivity::class.java)
            }
        }
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // If BaseFragment.create returns null, no fragment is added and only the base layout id is
        // returned.
        BaseFragment.create(GameCustomerServiceListFragment::class.java, null)?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }
    override fun initListeners() {
        TitleBarBuilder(this).setTitle("客服中心").createTitleBar()
    }

}
