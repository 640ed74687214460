/*
 * Shows the gift list for a single game on its own screen. launch puts the gid page type and the
 * gid into the start extras. getLayoutId passes those extras unchanged to a new
 * MyGiftBagListFragment and swaps it into the window's content view, so the fragment reads its
 * mode from its own arguments. initListeners then builds a title bar with the gift-bag title and
 * no divider.
 */
package com.aldano.star.main.welfare.my_gift

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class MyGiftBagActivity : BaseActivity() {

    companion object {
        fun launch(context: Context?, gid: String?) {
            val activity = ActivityUtils.getActivityByContext(context)
            // If the context does not resolve to an activity, launch returns without starting
            // anything.
            if (activity != null) {
                val bundle = Bundle().apply {
                    putInt(MyGiftBagListFragment.PAGE_TYPE_KEY, MyGiftBagListFragment.PAGE_TYPE_GID)
                    putString(MyGiftBagListFragment.GID_KEY, gid)
                }
                ActivityUtils.startActivity(bundle, activity, MyGiftBagActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Host the gift list fragment in the activity's content view
        val fragment = BaseFragment.create(
            MyGiftBagListFragment::class.java,
            intent.getExtras()
        )
        // When create returns null the content view stays empty, but the base layout id is still
        // returned.
        if (fragment != null) {
            FragmentUtils.replace(
                supportFragmentManager,
                fragment,
                android.R.id.content,
                false
            )
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.my_gift_bag))
            .setDividerVisible(false)
            .createTitleBar()
    }
}
