/*
 * Shows the followed-game list of the user whose uid arrives as TO_UID_KEY in the fragment
 * arguments. It wires a FollowGameListPresenter for that uid to a MineFollowGameAdapter.
 * restoreState must run before createPresenter, since the presenter takes toUid when it is built.
 */
package com.aldano.star.main.mine.follow.game

import android.os.Bundle
import presenter.FollowGameListPresenter
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.FollowGameListBean
import com.aldano.star.main.mine.follow.MineFollowListActivity
import app.image2.AppContext

class MineFollowGameListFragment :
    BaseListFragment<FollowGameListBean, FollowGameListPresenter, MineFollowGameAdapter>() {
    var toUid: String? = "" //用户id

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        // A transparent 20 dp divider, also placed above the first item, acts as spacing between
        // rows.
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_transparent))
            .size(ConvertUtils.dp2px(20f)).showFirstDivider().build()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        toUid = arguments?.getString(MineFollowListActivity.TO_UID_KEY)
    }

    override fun createAdapter(): MineFollowGameAdapter {
        return MineFollowGameAdapter(this)
    }

    override fun createPresenter(): FollowGameListPresenter {
        return FollowGameListPresenter(toUid, this)
    }
}
