/*
 * Hosts the feedback source and game picker. start resolves an Activity from any Context and opens
 * this screen. getLayoutId places a FeedbackSelectSourceListFragment into android.R.id.content on
 * a fresh launch, and initListeners builds a title bar with no divider. The list fragment loads
 * the choices, handles the selection and finishes this activity once a row is chosen.
 */
package com.aldano.star.main.mine.detail.feedback

import android.content.Context
import android.os.Bundle
import app.image2.getString
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

/**
 * 反馈-素材源和游戏选择
 */
class FeedbackSelectSourceActivity : BaseActivity() {

    companion object {
        /**
         * Nothing is started when the Context can't be resolved to an Activity.
         */
        fun start(context: Context) {
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                ActivityUtils.startActivity(activity, FeedbackSelectSourceActivity::class.java)
            }
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
                .setTitle(R.string.feedback_select_source_title.getString())
                .setDividerVisible(false)
                .createTitleBar()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The launch extras become the fragment's arguments.
        val contentFragment = if (savedInstanceState == null) BaseFragment.create(FeedbackSelectSourceListFragment::class.java, intent.extras) else null
        // No fragment is added after a restore, where the restored one is kept, or when create
        // returns null.
        contentFragment?.let {
            FragmentUtils.add(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }
}
