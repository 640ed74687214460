/*
 * Binds a strategy category row: an inner StrategyAdapter lists the category's post_list, and the
 * all-strategies button, labelled with the category title, opens StrategyActivity for this
 * category. Unlike GameStrategyAdapter it shows no labels, reads no is_show_jump flag and sets no
 * visibility on the button.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameStrategyItemTypeBean
import com.aldano.star.databinding.ItemGameStrategyChildBinding
import com.aldano.star.main.game.detail.strategy.list.StrategyActivity
import app.common.setThrottledClickListener

class GameStrategyChildAdapter : BaseQuickAdapter<GameStrategyItemTypeBean, BaseViewHolder>(R.layout.item_game_strategy_child) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = super.onCreateDefViewHolder(parent, viewType).bindHolder(GameStrategyChildBinder)
    override fun convert(holder: BaseViewHolder, item: GameStrategyItemTypeBean) {
        val binding = holder.requireBinding<ItemGameStrategyChildBinding>()
        // A new inner adapter per bind keeps a recycled row from showing another category's posts;
        // no layout manager is set in this code.
        val adapter = StrategyAdapter()
        binding.rvStrategy.adapter = adapter
        adapter.setNewInstance(item.post_list)
        binding.tvStrategy.text = "全部「${item.title}」的攻略"
        binding.tvStrategy.setThrottledClickListener {
            // gid and title are passed as null, so only the category id is given.
            StrategyActivity.start(context, gid = null, title = null, strategyId = item.id)
        }
    }
}
