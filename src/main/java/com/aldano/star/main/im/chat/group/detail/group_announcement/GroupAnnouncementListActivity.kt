/*
 * Hosts GroupAnnouncementListFragment full screen under the group-announcement title, in the same
 * way as the member-list host. start stores the group id under EXTRA_GROUP_ID. getLayoutId builds
 * the fragment from the intent extras, and the fragment finds the id in its arguments.
 */
package com.aldano.star.main.im.chat.group.detail.group_announcement

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class GroupAnnouncementListActivity : BaseActivity() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(GroupAnnouncementListFragment::class.java, intent.extras)
        if (fragment != null) {
            // The fragment is placed in android.R.id.content without a back-stack entry, so Back
            // leaves the activity instead of emptying it.
            FragmentUtils.replace(supportFragmentManager, fragment, android.R.id.content, false)
        }
        // The fragment is only placed here; the returned layout id comes from BaseActivity.
        return super.getLayoutId(savedInstanceState)
    }

    companion object {
        const val EXTRA_GROUP_ID = "group_id"

        fun start(context: Context?, groupId: String?) {
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = android.os.Bundle()
            bundle.putString(EXTRA_GROUP_ID, groupId)
            ActivityUtils.startActivity(
                bundle,
                activity,
                GroupAnnouncementListActivity::class.java
            )
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.group_announcement))
            .setDividerVisible(false)
            .createTitleBar()
    }
}
