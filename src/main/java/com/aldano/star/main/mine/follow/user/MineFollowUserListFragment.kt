/*
 * Shows, as a list page, the users followed by the "to_uid" user. It supplies a
 * FollowUserPresenter for toUid, transparent 20dp gaps before and between rows, and an adapter
 * that is told whether toUid is the signed-in user.
 */
package com.aldano.star.main.mine.follow.user

import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MineUserRelationListBean
import presenter.FollowUserPresenter
import app.cachedata.UserManager
import app.image2.AppContext

/**
 * 关注的用户列表
 */
class MineFollowUserListFragment :
    BaseListFragment<MineUserRelationListBean, FollowUserPresenter, MineFollowUserAdapter>() {

    /**
     * Filled from the "to_uid" argument in restoreState. createAdapter and createPresenter use
     * whatever value it holds when they are called.
     */
    private var toUid: String? = ""

    override fun createAdapter(): MineFollowUserAdapter {
        return MineFollowUserAdapter(this,UserManager.isCurrentUser(toUid))
    }

    override fun createPresenter(): FollowUserPresenter {
        return FollowUserPresenter(toUid, this)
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
