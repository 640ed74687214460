/*
 * Fills one role row. The title is role_name. The info line is "os_name · server_name" when
 * os_name is non-empty, otherwise server_name alone. The selector icon is set from isSelector.
 */
package com.aldano.star.main.mine.role.dialog

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.GameRoleDialogItemEntity

class RoleSelectorAdapter :
    BaseQuickAdapter<GameRoleDialogItemEntity, BaseViewHolder>(R.layout.item_dialog_role_selector) {

    override fun convert(holder: BaseViewHolder, item: GameRoleDialogItemEntity) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        tvTitle.text = item.role_name
        if (!item.os_name.isNullOrEmpty() &&item.os_name.length>0) {
            tvInfo.text = "${item.os_name} · ${item.server_name}"
        } else {
            tvInfo.text = item.server_name
        }

        val ivSelect = holder.getView<ImageView>(R.id.ivSelector)
        // The icon follows isSelector only, so moving the mark needs the flag changed and the row
        // notified.
        if (item.isSelector) {
            ivSelect.setImageResource(R.drawable.role_yes_select)
        } else {
            ivSelect.setImageResource(R.drawable.role_no_select)
        }
    }
}
