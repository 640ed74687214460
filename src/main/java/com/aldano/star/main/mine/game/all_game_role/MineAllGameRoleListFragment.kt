/*
 * Shows all of the user's game roles as one list page, using MineAllGameRoleAdapter for rows and
 * MineAllGameRoleController for loading. Load-more is turned off. Each card is separated by a
 * transparent 12dp gap that lets the grey list background show through.
 */
package com.aldano.star.main.mine.game.all_game_role

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.AllGameRoleListBean
import controller.MineAllGameRoleController
import app.image2.AppContext

class MineAllGameRoleListFragment : BaseListFragment<AllGameRoleListBean, MineAllGameRoleController, MineAllGameRoleAdapter>() {

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_transparent))
            .size(SizeUtils.dp2px(12f))
            .showFirstDivider()
            .build()
    }

    override fun initView(view: View?) {
        super.initView(view)
        setRecyclerBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
    }

    override fun isLoadMoreEnabled(): Boolean {
        // Returning false turns off paging, so the list only shows what a refresh returns.
        return false
    }

    override fun createAdapter(): MineAllGameRoleAdapter {
        return MineAllGameRoleAdapter()
    }

    override fun createPresenter(): MineAllGameRoleController {
        return MineAllGameRoleController(this)
    }
}
