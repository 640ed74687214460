/*
 * Binds a list of GameDetailInfoItemEntity title/value pairs into rows that each end with a
 * divider line. onCreateDefViewHolder attaches an ItemGameDetailInfoChildBinding to every new
 * holder, and convert reads it back with requireBinding, so the two overrides must stay in step.
 */
package com.aldano.star.main.game.detail

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemGameDetailInfoChildBinding
import app.game.feed.GameDetailInfoItemEntity

internal class GameDetailInfoAdapter :
        BaseQuickAdapter<GameDetailInfoItemEntity, BaseViewHolder>(R.layout.item_game_detail_info_child) {
    override fun convert(holder: BaseViewHolder, item: GameDetailInfoItemEntity) {
        val binding = holder.requireBinding<ItemGameDetailInfoChildBinding>()
        binding.tvGameTypeSymbol.text = item.title
        binding.tvGameType.text = item.value
        // The divider is hidden on the last row only
        if (holder.bindingAdapterPosition == data.size - 1) {
            // With three items, only position 2 equals data.size - 1, so only that row loses its
            // divider.
            binding.line.visibility = View.GONE
        } else {
            // Set explicitly because a recycled holder may still carry GONE from an earlier last
            // row.
            binding.line.visibility = View.VISIBLE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemGameDetailInfoChildBinding.bind(it)
        }
    }
}
