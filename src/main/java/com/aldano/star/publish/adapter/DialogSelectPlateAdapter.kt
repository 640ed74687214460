/*
 * Shows plate choices in a list and highlights at most one of them, picked by position. One
 * selected index is the only shared state. setSelectData stores that index and rebinds every row.
 * convert compares each holder's adapter position with the index to choose the highlighted or
 * plain style. getSelectData turns the index back into its data item, or null when it is out of
 * range.
 */
package com.aldano.star.publish.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.Abase
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.ItemDialogSelectPlateBinding

class DialogSelectPlateAdapter : BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.item_dialog_select_plate) {

    /**
     * -1 means no row is selected; getSelectData returns null for it, and no row's position can
     * equal it.
     */
    private var selectPos = -1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the item view binding to the holder so convert can get it back through
        // requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemDialogSelectPlateBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean) {
        holder.requireBinding<ItemDialogSelectPlateBinding>().let {
            val tvTitleDelegate = it.tvTitle.delegate
            it.tvTitle.text = item.name
            // Both branches set background, stroke width, text color and typeface, so a recycled
            // holder never keeps the other branch's look.
            if (selectPos == holder.adapterPosition) {
                tvTitleDelegate.backgroundColor = Abase.getColor(R.color.color_263EA7EE)
                tvTitleDelegate.strokeWidth = 0f
                it.tvTitle.setTextColor(Abase.getColor(R.color.color_3EA7EE))
                it.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tvTitleDelegate.backgroundColor = Abase.getColor(R.color.color_FFFFFF)
                tvTitleDelegate.strokeWidth = 1f
                tvTitleDelegate.strokeColor = Abase.getColor(R.color.color_E1E5EA)
                it.tvTitle.setTextColor(Abase.getColor(R.color.color_B2B7BD))
                it.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    fun setSelectData(position: Int) {
        selectPos = position
        // A full refresh is needed because both the old and the new selected rows must be
        // restyled.
        notifyDataSetChanged()
    }

    fun getSelectData(): ColumnListBean? {
        val inSize = data.size
        // For example, a selectPos of -1, or 5 after the list has shrunk to 3 items, gives null
        // instead of throwing.
        return if (selectPos >= 0 && selectPos < inSize) {
            data[selectPos]
        } else {
            null
        }
    }
}
