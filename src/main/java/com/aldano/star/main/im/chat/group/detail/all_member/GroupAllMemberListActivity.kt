/*
 * Hosts GroupAllMemberListFragment full screen and titles the screen with the group-members
 * string. start packs the group id into a bundle under EXTRA_GROUP_ID. The launched activity hands
 * its intent extras to the fragment it creates, and the fragment reads the id back from its
 * arguments under the same key.
 */
package com.aldano.star.main.im.chat.group.detail.all_member

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class GroupAllMemberListActivity : BaseActivity() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(GroupAllMemberListFragment::class.java, intent.extras)
        if (fragment != null) {
            // The fragment goes into android.R.id.content without a back-stack entry, so Back
            // closes the activity itself.
            FragmentUtils.replace(supportFragmentManager, fragment, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    companion object {
        const val EXTRA_GROUP_ID = "group_id"

        fun start(
            context: Context?,
            groupId: String?,
        ) {
            // Nothing is launched when no activity is found for the context.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = Bundle()
            bundle.putString(EXTRA_GROUP_ID, groupId)
            ActivityUtils.startActivity(bundle, activity, GroupAllMemberListActivity::class.java)
        }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.group_chat_members))
            .setDividerVisible(false)
            .createTitleBar()
    }
}
