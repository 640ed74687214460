/*
 * Binds game list rows through view binding. onCreateDefViewHolder attaches an
 * ItemSelectGameListBinding to each new holder, and convert reads it back to fill in the icon,
 * name and labels.
 */
package com.aldano.star.main.publish.game

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.aldano.star.databinding.ItemSelectGameListBinding
import app.image2.loadUrl

class SelectGameListAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.item_select_game_list) {

    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        val binding = holder.requireBinding<ItemSelectGameListBinding>()
        binding.ivGameIcon.loadUrl(item.icon)
        binding.tvGameName.text = item.game_name
        // Null label titles are dropped and the rest are joined with spaces, so labels A and B
        // show "A B". A null label list sets null text.
        binding.tvGameLabel.text = item.labels?.mapNotNull { it.title }?.joinToString(" ")
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemSelectGameListBinding.bind(it)
        }
    }
}
