/*
 * Binds one game role inside a game's card, with cover and icon images, name, server, ID, level,
 * play time and last login. The list comes from the constructor, and clicks on the copy button are
 * passed on to whichever listener the parent adapter sets.
 */
package com.aldano.star.main.mine.game.all_game_role

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.SingleGameRoleBean
import com.aldano.star.databinding.ItemMineSingleGameRoleBinding
import app.image2.loadWithOptions

class MineSingleGameRoleAdapter(dataList: MutableList<SingleGameRoleBean>) : BaseQuickAdapter<SingleGameRoleBean, BaseViewHolder>(R.layout.item_mine_single_game_role, dataList) {

    init {
        // This registration must happen before binding so that the copy button's taps reach
        // setOnItemChildClickListener.
        addChildClickViewIds(R.id.tvCopyGameRoleID)
    }

    override fun convert(holder: BaseViewHolder, item: SingleGameRoleBean) {
        val binding = holder.requireBinding<ItemMineSingleGameRoleBinding>()
        binding.ivGameCover.loadWithOptions(item.pic)
        binding.ivGameIcon.loadWithOptions(item.icon)
        binding.tvGameRoleName.text = item.role_name
        // A null or empty os_name shows only the server name. Otherwise the two are joined, so an
        // os_name of "iOS" and a server_name of "S1" show "iOS · S1".
        if (item.os_name.isNullOrEmpty()) {
            binding.tvGameServiceName.text = item.server_name
        } else {
            binding.tvGameServiceName.text = "${item.os_name} · ${item.server_name}"
        }
        binding.tvGameRoleID.text = "角色ID：${item.role_id}"
        binding.tvLVData.text = item.role_level
        binding.tvTotalTimeData.text = item.online_time
        binding.tvLastPlayTimeData.text = item.last_login_time
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineSingleGameRoleBinding::bind)
    }
}
