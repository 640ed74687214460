/*
 * Binds each sign-in week entity to a list row, showing its text and tinting it with one of two
 * colors according to whether the entry is selected. The row binding is attached when the holder
 * is created, and convert reads it back later.
 */
package com.aldano.star.main.welfare

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemWelfareSignInWeekBinding
import app.image2.AppContext
import welfare.WelfareSignInWeekEntity

class WelfareSignInWeekAdapter : BaseQuickAdapter<WelfareSignInWeekEntity, BaseViewHolder>(
    R.layout.item_welfare_sign_in_week
) {

    override fun convert(holder: BaseViewHolder, item: WelfareSignInWeekEntity) {
        // The cast only succeeds because onCreateDefViewHolder attached an
        // ItemWelfareSignInWeekBinding to every holder via bindHolder.
        val binding = holder.requireBinding() as ItemWelfareSignInWeekBinding
        binding.tvWeekName.text = item.text
        // Both branches set a color, so a recycled row never keeps the tint it had for an earlier
        // item.
        if (item.isSelected) {
            binding.tvWeekName.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            binding.tvWeekName.setTextColor(AppContext.getColor(R.color.color_848D93))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemWelfareSignInWeekBinding.bind(it) }
    }

}
