/*
 * Shows the relation list for the user named in the TO_UID_KEY argument. Rows are spaced with 20dp
 * transparent gaps, including one above the first row.
 */
package com.aldano.star.main.mine.fans

import android.os.Bundle
import app.cachedata.UserManager
import app.image2.getColor
import com.blankj.utilcode.util.SizeUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MineUserRelationListBean
import presenter.MineFansUserListPresenter

class MineFansUserListFragment : BaseListFragment<MineUserRelationListBean, MineFansUserListPresenter, MineFansUserAdapter>() {
    private var toUid: String? = ""

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
                .color(R.color.color_transparent.getColor())
                .size(SizeUtils.dp2px(20f))
                .showFirstDivider()
                .build()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // A missing argument leaves toUid null, and that null is passed on to both the adapter
        // check and the presenter.
        toUid = arguments?.getString(MineFansUserListActivity.TO_UID_KEY)
    }


    /**
     * 创建adapter
     */
    override fun createAdapter(): MineFansUserAdapter {
        // isMe is true only when toUid is the logged-in user, which enables the mutual-follow
        // label on that user's own list.
        return MineFansUserAdapter(this,UserManager.isCurrentUser(toUid))
    }

    /**
     * 创建presenter
     */
    override fun createPresenter(): MineFansUserListPresenter {
        return MineFansUserListPresenter(toUid,this)
    }
}
