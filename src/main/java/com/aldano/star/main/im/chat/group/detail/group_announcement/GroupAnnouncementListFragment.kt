/*
 * Lists a group's announcements in its own layout. It loads them through GroupAnnouncementListPage
 * for the group id taken from its arguments and draws rows with GroupAnnouncementAdapter. Tapping
 * a row passes that bean to GroupAnnouncementDetailActivity, so the detail screen shows data
 * already loaded here.
 */
package com.aldano.star.main.im.chat.group.detail.group_announcement

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.GroupAnnouncementListBean
import group.GroupAnnouncementListPage
import app.image2.AppContext

class GroupAnnouncementListFragment :
    BaseListFragment<GroupAnnouncementListBean, GroupAnnouncementListPage, GroupAnnouncementAdapter>() {

    private var groupId: String? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_group_announcement_list
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        groupId = arguments?.getString(GroupAnnouncementListActivity.EXTRA_GROUP_ID)
    }

    override fun createAdapter(): GroupAnnouncementAdapter {
        return GroupAnnouncementAdapter()
    }

    /**
     * groupId is read when the presenter is built, so it holds the argument only if restoreState
     * has already run.
     */
    override fun createPresenter(): GroupAnnouncementListPage {
        return GroupAnnouncementListPage(groupId, this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            GroupAnnouncementDetailActivity.start(context, bean)
        }
    }

    /**
     * Rows are separated by a 6dp band in color_F4F8F9, converted to pixels for the current screen
     * density.
     */
    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_F4F8F9))
            .size(ConvertUtils.dp2px(6f))
            .build()
    }

}
