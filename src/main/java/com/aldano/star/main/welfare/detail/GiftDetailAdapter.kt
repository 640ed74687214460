/*
 * Binds each GiftProperty to a row, loading its icon through loadWithOptions with a placeholder
 * drawable and showing its desc as the name. Holders get their ItemGiftPropertyBinding at
 * creation, and convert fetches that binding back with requireBinding.
 */
package com.aldano.star.main.welfare.detail

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemGiftPropertyBinding
import app.image2.loadWithOptions
import welfare.GiftProperty

class GiftDetailAdapter : BaseQuickAdapter<GiftProperty, BaseViewHolder>(
    R.layout.item_gift_property
) {

    override fun convert(holder: BaseViewHolder, item: GiftProperty) {
        // The cast depends on onCreateDefViewHolder having attached this binding type through
        // bindHolder.
        val binding = holder.requireBinding() as ItemGiftPropertyBinding
        binding.ivGiftThumb.loadWithOptions(item.icon, R.drawable.placeholder_icon_post1)
        binding.tvGiftName.text = item.desc
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGiftPropertyBinding.bind(it) }
    }

}
