/*
 * Shows a single-choice list of ColumnListBean entries where the chosen row's title gets a tinted
 * background and accent text color while the other rows stay grey. The choice lives only in
 * selectedPosition, an adapter index where -1 means none. A title click and setSelectedPosition
 * both change that index and then redraw every row, so the earlier choice is cleared without being
 * tracked on its own. getSelectedItem reads the same index back against the current data.
 */
package com.aldano.star.main.publish

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.common.setThrottledClickListener
import app.image2.AppContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.ItemPublishSelectPlateBinding

@SuppressLint("NotifyDataSetChanged")
class PublishSelectPlateAdapter : BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.item_publish_select_plate) {

    @JvmField
    var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Returns null for -1, for any index past the end, and when the list has shrunk since the
     * choice was made, e.g. index 3 after data drops to 2 items.
     */
    fun getSelectedItem(): ColumnListBean? {
        if (selectedPosition < 0 || selectedPosition >= data.size) return null
        return data[selectedPosition]
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean) {
        val binding = holder.requireBinding<ItemPublishSelectPlateBinding>()
        val title = binding.tvTitle
        title.delegate.setBackgroundColor(
            if (selectedPosition == holder.adapterPosition) {
                AppContext.getColor(R.color.color_1A15C5CD)
            } else {
                AppContext.getColor(R.color.color_F4F8F9)
            }
        )
        title.text = item.name
        if (selectedPosition == holder.adapterPosition) {
            title.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            title.setTextColor(AppContext.getColor(R.color.color_848D93))
        }
        title.setThrottledClickListener {
            // If the holder has no adapter position at click time, -1 is stored, which
            // getSelectedItem then reports as no selection.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(PlateBinder)
    }

    private object PlateBinder : (View) -> ItemPublishSelectPlateBinding {
        override fun invoke(view: View): ItemPublishSelectPlateBinding = ItemPublishSelectPlateBinding.bind(view)
    }
}
