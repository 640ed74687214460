/*
 * Fills role list rows from GameRolesBean items. The view binding is created once per holder in
 * onCreateDefViewHolder and attached to it, then fetched again in convert for each bound item.
 */
package com.aldano.star.main.mine.role

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.databinding.ItemGameRoleManagerBinding
import app.image2.loadUrlDefaults

@SuppressLint("NotifyDataSetChanged")
class GameRoleManagerAdapter :
    BaseQuickAdapter<GameRolesBean, BaseViewHolder>(R.layout.item_game_role_manager) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { view: View -> ItemGameRoleManagerBinding.bind(view) }
    }

    override fun convert(holder: BaseViewHolder, item: GameRolesBean) {
        val binding = holder.requireBinding<ItemGameRoleManagerBinding>()
        // Only a value of exactly 1 marks the role as in use; any other value leaves the button
        // unchecked.
        binding.rbUseStatus.isChecked = item.is_current_use == 1
        binding.ivGameIcon.loadUrlDefaults(item.icon)
        binding.tvGameRole.text = item.role_name
        // A role_level of 30, for example, shows as "Lv.30".
        binding.tvLV.text = "Lv." + item.role_level
        binding.tvGameService.text = "区服：" + item.server_name
    }
}
