/*
 * Draws the label chips for a type "2" strategy group in GameStrategyAdapter: each chip shows the
 * item's title, and its isSelected flag picks one of two text and background colour pairs. The
 * adapter keeps no selection of its own; GameStrategyAdapter flips isSelected and notifies the
 * changed rows.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameStrategyItemTypeBean
import com.aldano.star.databinding.ItemGameStrategyLabelBinding
import app.image2.AppContext

class GameStrategyLabelAdapter : BaseQuickAdapter<GameStrategyItemTypeBean, BaseViewHolder>(R.layout.item_game_strategy_label) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = super.onCreateDefViewHolder(parent, viewType).bindHolder(GameStrategyLabelBinder)

    override fun convert(holder: BaseViewHolder, item: GameStrategyItemTypeBean) {
        val binding = holder.requireBinding<ItemGameStrategyLabelBinding>()
        binding.tvLabel.text = item.title
        // Compared with true, so a null flag counts as unselected; both branches set both colours,
        // so a recycled chip never keeps old ones.
        if (item.isSelected == true) {
            binding.tvLabel.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvLabel.setBackgroundColor(AppContext.getColor(R.color.color_1A15C5CD))
        } else {
            binding.tvLabel.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.tvLabel.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
        }
    }
}
