/*
 * Renders GameCustomerServiceListBean rows from the item_game_customer_service layout. The base
 * adapter builds each holder, then bindHolder pairs it with a view binding made by
 * ItemBindingFactory. Later, convert fetches that binding with requireBinding and fills the icon
 * from img and the title from name. Holder creation must therefore run before convert for every
 * holder.
 */
package com.aldano.star.main.mine.customer

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.databinding.ItemGameCustomerServiceBinding
import app.image2.loadWithOptions

@SuppressLint("NotifyDataSetChanged")
class GameCustomerServiceAdapter :
    BaseQuickAdapter<GameCustomerServiceListBean, BaseViewHolder>(R.layout.item_game_customer_service) {

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemBindingFactory)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GameCustomerServiceListBean
    ) {
        // Fails unless onCreateDefViewHolder attached the binding when this holder was created.
        val binding = holder.requireBinding<ItemGameCustomerServiceBinding>()
        binding.ivGameIcon.loadWithOptions(item.img)
        binding.tvGameName.text = item.name
    }

    /**
     * Stateless singleton shared by every holder; it only wraps an already inflated item view in
     * its generated binding, so it never inflates anything itself.
     */
    private object ItemBindingFactory : (View) -> ItemGameCustomerServiceBinding {
        override fun invoke(itemView: View): ItemGameCustomerServiceBinding {
            return ItemGameCustomerServiceBinding.bind(itemView)
        }
    }
}
