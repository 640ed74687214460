/*
 * Gives the strategy list page a StrategyItemPage built from its arguments and a StrategyAdapter
 * for the rows.
 */
package com.aldano.star.main.game.detail.strategy.list

import app.strategy2.StrategyItemPage
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.bean.StrategyItemBean
import com.aldano.star.main.game.detail.strategy.StrategyAdapter

class StrategyFragment : BaseListFragment<StrategyItemBean, StrategyItemPage, StrategyAdapter>() {

    /**
     * These argument keys match StrategyActivity's EXTRA_GID, EXTRA_STRATEGY_ID and EXTRA_TYPE_ID,
     * and any missing one is passed as null.
     */
    override fun createPresenter(): StrategyItemPage =
        StrategyItemPage(
            this,
            arguments?.getString("gid_key"),
            arguments?.getString("strategy_id"),
            arguments?.getString("type_id")
        )

    override fun createAdapter(): StrategyAdapter = StrategyAdapter()
}
