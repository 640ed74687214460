/*
 * Opens a titled user list for a given user id. start packs the title and uid into extras, and
 * those extras become the arguments of MineFansUserListFragment, which reads TO_UID_KEY.
 * restoreState takes the title from the launching intent, and initListeners puts it on the title
 * bar.
 */
package com.aldano.star.main.mine.fans

import android.content.Context
import android.os.Bundle
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment

class MineFansUserListActivity : BaseActivity() {
    companion object {
        const val TO_UID_KEY = "to_uid"
        const val TITLE_KEY = "title"

        /**
         * Nothing is started when the Context is null or can't be resolved to an Activity.
         */
        fun start(context: Context?, title: String, toUid: String) {
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                val bundle = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(TO_UID_KEY, toUid)
                }
                ActivityUtils.startActivity(bundle, activity, MineFansUserListActivity::class.java)
            }

        }
    }

    /**
     * Becomes null when the intent carries no title extra.
     */
    private var title: String? = ""

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        title = intent.getStringExtra(TITLE_KEY)
    }

    /**
     * A fragment is built on every call but added only on a fresh start. After recreation, the
     * restored fragment stays in android.R.id.content.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        val contentFragment =
                BaseFragment.create(MineFansUserListFragment::class.java, intent.extras)
        contentFragment?.takeIf { savedInstanceState == null }?.let {
            FragmentUtils.add(
                    supportFragmentManager,
                    it,
                    android.R.id.content,
                    false
            )
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
                .setTitle(title)
                .setDividerVisible(false)
                .createTitleBar()
    }
}
