/*
 * Hosts the system notification fragment under a titled bar. start launches the screen only if an
 * Activity can be found from the given Context. getLayoutId creates SystemNotificationFragment
 * with the intent's extras and places it in the window content root before returning the base
 * layout id. initListeners titles the bar.
 */
package com.aldano.star.main.message.system_notification

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R
import app.image2.getString2
import app.titlebar.DefaultTitleBar

class SystemNotificationActivity : BaseActivity() {

    companion object{
        fun start(context: Context?) {
            val activity = ActivityUtils.getActivityByContext(context)
            // A context with no activity behind it leaves the screen unopened.
            activity?.run {
                ActivityUtils.startActivity(this, SystemNotificationActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        val fragment = BaseFragment.create(SystemNotificationFragment::class.java, intent.extras)
        fragment?.run {
            // With false, the fragment is not put on the back stack, so pressing Back leaves the
            // screen.
            FragmentUtils.replace(supportFragmentManager, this, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).apply {
            setTitle(getString2(R.string.system_notification))
        }.createTitleBar()
    }
}
