/*
 * Grid adapter that shows each avatar URL as an image, giving the one selected row a 1.5dp border
 * in one colour and every other row a 0.5dp border in another. One position field holds the
 * selection: setSelectData moves it and rebinds all rows, and getSelectData maps it back to a URL
 * from the current data list.
 */
package com.aldano.star.mine.adapter

import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.Abase
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.databinding.ItemDialogSelectUserAvatarBinding

class SelectUserAvatarAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_select_user_avatar) {

    /**
     * -1 means no selection; any value outside the list makes getSelectData return null.
     */
    private var selectPos = -1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemDialogSelectUserAvatarBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding: ItemDialogSelectUserAvatarBinding = holder.requireBinding<ItemDialogSelectUserAvatarBinding>()
        binding.ivAvatar.setNetImage(item, R.drawable.default_avatar)
        // The check is on the row index, not the item, so the selection stays on that index if the
        // list changes.
        if (selectPos == holder.adapterPosition) {
            binding.ivAvatar.borderColor = Abase.getColor(R.color.color_3EA7EE)
            binding.ivAvatar.borderWidth = ConvertUtils.dp2px(1.5f).toFloat()
        } else {
            binding.ivAvatar.borderColor = Abase.getColor(R.color.color_26979797)
            binding.ivAvatar.borderWidth = ConvertUtils.dp2px(0.5f).toFloat()
        }
    }

    fun setSelectData(position: Int) {
        selectPos = position
        // A full refresh is needed so the previously selected row also goes back to the thin
        // border.
        notifyDataSetChanged()
    }

    fun getSelectData(): String? {
        val dataCount = data.size
        // Example: with 8 URLs, selectPos 3 returns data[3], while -1 or 8 return null.
        return if (selectPos in 0 until dataCount) data[selectPos] else null
    }
}
