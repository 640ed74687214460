/*
 * Renders each rich-text function as an icon whose tint follows one flag shared by all rows.
 * setSelected changes the flag and rebinds every row, so convert repaints all icons with the dark
 * tint when selected and the grey tint otherwise.
 */
package com.aldano.star.main.publish.function

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R

class RichTextFunctionAdapter : BaseQuickAdapter<RichTextFunctionEnum, BaseViewHolder>(R.layout.item_rich_text_function) {

    private var selected: Boolean = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
        // Changing the flag alone would leave rows that are already bound stale, so the whole
        // range is notified to run convert again for each item.
        notifyItemRangeChanged(0, data.size)
    }

    override fun convert(holder: BaseViewHolder, item: RichTextFunctionEnum) {
        val ivFunction = holder.getView<AppCompatImageView>(R.id.ivFunction)
        ivFunction.setImageResource(item.resId)
        if (selected) {
            ImageViewCompat.setImageTintList(
                ivFunction,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_202327))
            )
        } else {
            ImageViewCompat.setImageTintList(
                ivFunction,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_848D93))
            )
        }
    }
}
