/*
 * Hosts the game picker. start resolves an activity from the given context and launches this
 * screen. getLayoutId places a SelectGameListFragment, built with the launching intent's extras,
 * into the content area before returning the base layout id.
 */
package com.aldano.star.main.publish.game

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import app.titlebar.DefaultTitleBar

class SelectGameActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val baseActivity = ActivityUtils.getActivityByContext(context)
            // If the context resolves to no activity, nothing is launched.
            baseActivity?.let { ActivityUtils.startActivity(it, SelectGameActivity::class.java) }
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("选择游戏")
            .setDividerVisible(false)
            .createTitleBar()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        BaseFragment.create(SelectGameListFragment::class.java, intent.extras)?.apply {
            FragmentUtils.replace(supportFragmentManager, this, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }
}
