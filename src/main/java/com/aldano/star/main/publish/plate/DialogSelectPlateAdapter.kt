/*
 * Tracks one selected plate by adapter position. setSelectedPosition stores the index and rebinds
 * every row. convert then compares each holder's position with it to draw one of two styles: the
 * selected style (tinted fill, no stroke, bold coloured text) or the plain style (white fill, 1px
 * grey stroke, light text).
 */
package com.aldano.star.main.publish.plate

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.ItemDialogSelectPlateBinding
import app.image2.AppContext

@SuppressLint("NotifyDataSetChanged")
class DialogSelectPlateAdapter :
    BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.item_dialog_select_plate) {

    // -1 means nothing is selected
    private var selectedPosition = -1

    fun getSelectedItem(): ColumnListBean? {
        // Any index outside the data returns null rather than throwing. This includes -1 and an
        // index left over after the list shrinks.
        return if (selectedPosition in 0 until data.size) {
            data[selectedPosition]
        } else {
            null
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh is used because both the previously selected row and the newly selected
        // row must be redrawn.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean) {
        val binding = holder.requireBinding<ItemDialogSelectPlateBinding>()
        val helper = binding.tvTitle.delegate
        binding.tvTitle.text = item.name

        // Both branches set every styled property, because a recycled view would otherwise keep
        // the previous row's style.
        if (selectedPosition == holder.adapterPosition) {
            helper.setBackgroundColor(AppContext.getColor(R.color.color_263EA7EE))
            helper.setStrokeWidth(0f)
            binding.tvTitle.setTextColor(AppContext.getColor(R.color.color_3EA7EE))
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            helper.setBackgroundColor(AppContext.getColor(R.color.color_FFFFFF))
            helper.setStrokeWidth(1f)
            helper.setStrokeColor(AppContext.getColor(R.color.color_E1E5EA))
            binding.tvTitle.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemDialogSelectPlateBinding.bind(it)
        }
    }
}
