/*
 * A grid adapter of avatar URL strings with single selection. selectedPosition is the only
 * selection state: convert compares it with each row's position to choose a thick blue or thin
 * grey border. Assigning it rebinds every row, so both the old and the new selection repaint.
 * selectedItem maps the position back to its URL.
 */
package com.aldano.star.dialog.avatar

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemDialogSelectUserAvatarBinding
import app.image2.AppContext
import app.image2.loadUrlDefaults

@SuppressLint("NotifyDataSetChanged")
class SelectRecommendedAvatarAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_select_user_avatar) {

    /**
     * 当前被选中的条目下标，-1 表示未选中。
     * 设置后会刷新界面。
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // There is no range check: a value outside the data simply highlights no row, and
            // selectedItem returns null.
            field = value
            // A full refresh is used instead of two item updates, so the previous position does
            // not need to be tracked.
            notifyDataSetChanged()
        }

    /**
     * 快捷获取当前选中的数据对象。
     */
    val selectedItem: String?
        get() = if (selectedPosition in data.indices) data[selectedPosition] else null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.requireBinding<ItemDialogSelectUserAvatarBinding>().apply {
            ivAvatar.loadUrlDefaults(item, R.drawable.default_avatar)
            // Example: with selectedPosition 2, the row at position 2 gets a 1.5dp border in
            // color_3EA7EE and every other row gets a 0.5dp border in color_26979797.
            if (selectedPosition == holder.adapterPosition) {
                ivAvatar.borderColor = AppContext.getColor(R.color.color_3EA7EE)
                ivAvatar.borderWidth = ConvertUtils.dp2px(1.5f).toFloat()
            } else {
                ivAvatar.borderColor = AppContext.getColor(R.color.color_26979797)
                ivAvatar.borderWidth = ConvertUtils.dp2px(0.5f).toFloat()
            }
        }
    }

    /**
     * Attaches the item view binding to each new holder. convert relies on this through
     * requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { ItemDialogSelectUserAvatarBinding.bind(it) }
    }
}
