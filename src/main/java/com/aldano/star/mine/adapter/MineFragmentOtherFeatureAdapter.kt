/*
 * Shows the mine page's extra feature entries, each row an icon and a name taken from
 * MineFragmentOtherFeatureData, with view binding attached to each holder when it is created.
 */
package com.aldano.star.mine.adapter

import android.view.ViewGroup
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.star.R
import com.aldano.star.databinding.ItemMineFragmentOtherFeatureBinding
import com.aldano.star.mine.data.MineFragmentOtherFeatureData

class MineFragmentOtherFeatureAdapter :
    BaseQuickAdapter<MineFragmentOtherFeatureData, BaseViewHolder>(R.layout.item_mine_fragment_other_feature) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineFragmentOtherFeatureBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: MineFragmentOtherFeatureData) {
        val binding = holder.requireBinding<ItemMineFragmentOtherFeatureBinding>()
        binding.apply {
            // featureIcon is used as a drawable resource id and loaded from app resources by
            // ResourceUtils.getDrawable, unlike the network images in the other adapters.
            ivIcon.setImageDrawable(ResourceUtils.getDrawable(item.featureIcon))
            tvName.text = item.featureName
        }
    }
}
