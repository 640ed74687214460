/*
 * Shows one cover image per game. The row binding is attached in onCreateDefViewHolder and fetched
 * again in convert, so both must use ItemRechargeSelectGameBinding.
 */
package com.aldano.star.main.recharge.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.RechargeSelectGameBean
import com.aldano.star.databinding.ItemRechargeSelectGameBinding
import app.image2.loadWithOptions

class RechargeSelectGameAdapter : BaseQuickAdapter<RechargeSelectGameBean, BaseViewHolder>(
    R.layout.item_recharge_select_game
) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemRechargeSelectGameBinding.bind(it) }
    }
    override fun convert(holder: BaseViewHolder, item: RechargeSelectGameBean) {
        holder.requireBinding<ItemRechargeSelectGameBinding>().apply {
            // The cover is the only field bound. Row taps are handled by whoever sets the
            // adapter's item click listener.
            ivCover.loadWithOptions(item.recharge_img)
        }
    }
}
