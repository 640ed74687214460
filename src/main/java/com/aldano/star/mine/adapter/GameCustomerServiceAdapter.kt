/*
 * Shows a list of GameCustomerServiceListBean entries from item_game_customer_service, each row
 * being a game icon loaded from item.img through setNetImage and the game's name.
 */
package com.aldano.star.mine.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.databinding.ItemGameCustomerServiceBinding

class GameCustomerServiceAdapter :
    BaseQuickAdapter<GameCustomerServiceListBean, BaseViewHolder>(R.layout.item_game_customer_service) {

    /**
     * Hands the ItemGameCustomerServiceBinding bind function to bindHolder when a holder is
     * created, so convert can fetch the binding with requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemGameCustomerServiceBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: GameCustomerServiceListBean) {
        val binding = holder.requireBinding<ItemGameCustomerServiceBinding>()
        binding.apply {
            ivGameIcon.setNetImage(item.img)
            tvGameName.text = item.name
        }
    }
}
