/*
 * Feeds GameLabelEntity items into item_game_label rows; LabelRecyclerView creates one of these
 * and hands it new lists through setNewInstance.
 */
package com.aldano.star.main.game.detail.label

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.main.game.detail.GameLabelEntity

/**
 * Binds each label row from item_game_label, showing only the entity's title.
 */
class LabelAdapter : BaseQuickAdapter<GameLabelEntity, BaseViewHolder>(R.layout.item_game_label) {
    /**
     * Rows are reused, so the text is overwritten on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: GameLabelEntity) {
        holder.getView<TextView>(R.id.tvGameLabel).text = item.title
    }
}
