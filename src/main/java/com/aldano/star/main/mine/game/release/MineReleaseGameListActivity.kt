/*
 * Hosts MineReleaseGameListFragment full-screen under a title bar reading "已上线 N". start packs the
 * count into the extras, restoreState reads it into releaseGameCount, and initListeners draws the
 * first title from it. Later the fragment calls showReleasedCount with the size of the list it
 * loaded, which replaces the launcher's number.
 */
package com.aldano.star.main.mine.game.release

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment

class MineReleaseGameListActivity : BaseActivity() {

    // region Launcher

    companion object Launcher {
        const val EXTRA_RELEASE_GAME_COUNT = "release_game_count"

        fun start(
            context: Context?,
            releaseGameCount: Int,
        ) {
            val extras = Bundle()
            extras.putInt(EXTRA_RELEASE_GAME_COUNT, releaseGameCount)
            // If no Activity is resolved from the context, nothing is started and no error is
            // raised.
            val activity: Activity? = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(extras, activity, MineReleaseGameListActivity::class.java)
            }
        }
    }

    // endregion


    // region 实现方法

    var releaseGameCount = 0

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The activity's extras become the fragment's arguments, and the fragment is placed in
        // android.R.id.content; nothing is added if create returns null.
        val fragment = BaseFragment.create(MineReleaseGameListFragment::class.java, intent.extras)
        if (fragment != null) {
            FragmentUtils.replace(supportFragmentManager, fragment, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        // Uses the value read in restoreState, so the title is right only if restoreState ran
        // first; otherwise it shows the initial 0.
        showReleasedCount(releaseGameCount)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        releaseGameCount = intent.getIntExtra(Launcher.EXTRA_RELEASE_GAME_COUNT, 0)
    }

    fun showReleasedCount(releaseGameCount: Int) {
        this.releaseGameCount = releaseGameCount
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("已上线 $releaseGameCount")
            .setDividerVisible(false)
            .createTitleBar()
    }

    // endregion
}
