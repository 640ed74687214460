/*
 * Shows, as a list page, the topics followed by the user named in the "to_uid" argument. It
 * supplies the topic adapter, a FollowTopicPresenter built with toUid, and transparent 20dp gaps
 * between rows and before the first row.
 */
package com.aldano.star.main.mine.follow.topic

import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.FollowTopicListBean
import presenter.FollowTopicPresenter
import app.image2.AppContext

/**
 * 关注的话题列表
 */
class MineFollowTopicListFragment :
    BaseListFragment<FollowTopicListBean, FollowTopicPresenter, MineFollowTopicAdapter>() {

    /**
     * Starts empty, and restoreState replaces it with the "to_uid" argument, or null when there
     * are no arguments. createPresenter passes whichever value is set when it runs.
     */
    private var toUid: String? = ""

    override fun createAdapter(): MineFollowTopicAdapter {
        return MineFollowTopicAdapter(this)
    }

    override fun createPresenter(): FollowTopicPresenter {
        return FollowTopicPresenter(toUid, this)
    }

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
       return HorizontalDividerItemDecoration.Builder(requireContext())
           .color(AppContext.getColor(R.color.color_transparent))
           .size(ConvertUtils.dp2px(20f))
           .showFirstDivider()
           .build()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        toUid = arguments?.getString("to_uid")
    }
}
