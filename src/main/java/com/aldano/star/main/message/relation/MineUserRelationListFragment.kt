/*
 * One relation list tab: it reads its tab type and user id from its arguments and passes them to
 * the adapter and presenter that BaseListFragment uses.
 */
package com.aldano.star.main.message.relation

import android.os.Bundle
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.bean.MineUserRelationListBean
import presenter.MineUserRelationListPresenter

class MineUserRelationListFragment: BaseListFragment<MineUserRelationListBean, MineUserRelationListPresenter, MineUserRelationAdapter>() {
    /**
     * Replaced in restoreState; getInt gives 0 for a missing key, and null only when arguments is
     * null.
     */
    private var type:Int? = 0
    private var toUid:String? = null
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        type = arguments?.getInt(MineUserRelationListActivity.TYPE_KEY)
        toUid = arguments?.getString(MineUserRelationListActivity.TO_UID_KEY)
    }

    /**
     * Both factories read type and toUid, so they carry this tab's values only if called after
     * restoreState.
     */
    override fun createAdapter(): MineUserRelationAdapter = MineUserRelationAdapter(this, type)
    override fun createPresenter(): MineUserRelationListPresenter = MineUserRelationListPresenter(type,toUid,this)
}
