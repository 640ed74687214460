/*
 * Shows a group's members, with data supplied by GroupMemberListPage and rows drawn by
 * GroupAllMemberAdapter. The group id comes from the arguments under the host activity's
 * EXTRA_GROUP_ID key and is handed to the presenter. Tapping a row opens that member's home page
 * by uid.
 */
package com.aldano.star.main.im.chat.group.detail.all_member

import android.os.Bundle
import android.view.View
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.bean.GroupMemberListBean
import com.aldano.star.main.mine.user_home.UserHomeActivity
import group.GroupMemberListPage

class GroupAllMemberListFragment :
    BaseListFragment<GroupMemberListBean, GroupMemberListPage, GroupAllMemberAdapter>() {

    private var groupId: String? = null

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        groupId = arguments?.getString(GroupAllMemberListActivity.EXTRA_GROUP_ID)
    }

    override fun createAdapter(): GroupAllMemberAdapter {
        return GroupAllMemberAdapter()
    }

    override fun createPresenter(): GroupMemberListPage {
        return GroupMemberListPage(groupId, this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            UserHomeActivity.start(context, bean.uid)
        }
    }
}
