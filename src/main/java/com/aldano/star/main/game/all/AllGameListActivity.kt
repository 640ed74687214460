/*
 * Opens the full game list screen. The launcher resolves an Activity from whatever context it gets
 * and starts this screen. getLayoutId adds an AllGameListFragment into the window content root
 * only when there is no saved state, since a recreated screen gets its earlier fragment back and
 * would otherwise stack a second copy. initListeners builds a title bar with the all-games title
 * and a divider of height 3.
 */
package com.aldano.star.main.game.all

import android.content.Context
import android.os.Bundle
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

class AllGameListActivity : BaseActivity() {

    companion object Launcher {

        /**
         * 启动全部游戏列表页
         * @param context 上下文（Activity）
         */
        fun start(context: Context?) {
            // If the context cannot be resolved to an Activity, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, AllGameListActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        if (savedInstanceState == null) {
            BaseFragment.create(AllGameListFragment::class.java, null)
                ?.let {
                    FragmentUtils.add(supportFragmentManager, it, android.R.id.content,false)
                }
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.all_games))
            .setDividerVisible(true)
            .setDividerHeight(3f)
            .createTitleBar()
    }
}
