/*
 * Shows one row per GameRolesBean with icon, role name, level and server, checking the radio
 * button on the role marked as current; holders get their view binding when created and convert
 * fills it for each item.
 */
package com.aldano.star.mine.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.databinding.ItemGameRoleManagerBinding

class GameRoleManagerAdapter :
    BaseQuickAdapter<GameRolesBean, BaseViewHolder>(R.layout.item_game_role_manager) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemGameRoleManagerBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: GameRolesBean) {
        val binding = holder.requireBinding<ItemGameRoleManagerBinding>()
        binding.apply {
            // Checked only when is_current_use equals 1; any other value unchecks it, so a
            // recycled row never keeps an earlier checked state.
            rbUseStatus.isChecked = item.is_current_use == 1
            ivGameIcon.setNetImage(item.icon)
            tvGameRole.text = item.role_name
            // A role_level of 30 is shown as Lv.30.
            tvLV.text = "Lv.${item.role_level}"
            tvGameService.text = "区服：${item.server_name}"
        }
    }
}
