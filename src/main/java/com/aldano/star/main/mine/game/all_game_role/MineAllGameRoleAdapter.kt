/*
 * Binds one row per game, showing the game name and role count above a nested vertical list of
 * that game's roles. Each bind builds a fresh MineSingleGameRoleAdapter over a copy of the roles.
 * That adapter reports taps on the copy button to a listener set here, which puts the role ID on
 * the clipboard.
 */
package com.aldano.star.main.mine.game.all_game_role

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.AllGameRoleListBean
import com.aldano.star.databinding.ItemMineAllGameRoleBinding
import app.network.ToastUtils2

class MineAllGameRoleAdapter : BaseQuickAdapter<AllGameRoleListBean, BaseViewHolder>(R.layout.item_mine_all_game_role) {

    override fun convert(holder: BaseViewHolder, item: AllGameRoleListBean) {
        val binding = holder.requireBinding<ItemMineAllGameRoleBinding>()
        binding.tvGameName.text = item.game_name
        // For example, a role_num of 3 shows "共3个角色".
        binding.tvGameRoleCount.text = "共${item.role_num}个角色"

        // When roles is null, no nested adapter is set on this bind.
        item.roles?.toMutableList()?.let { list ->
            val roleAdapter = MineSingleGameRoleAdapter(list)
            binding.rvGameRoleList.layoutManager = LinearLayoutManager(context)
            binding.rvGameRoleList.adapter = roleAdapter

            // Clicks arrive here only because MineSingleGameRoleAdapter registers tvCopyGameRoleID
            // as a child click view. position indexes that adapter's own data list.
            roleAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tvCopyGameRoleID) {
                    ClipboardUtils.copyText(roleAdapter.data[position].role_id)
                    ToastUtils2.showToast(R.string.copy_success_toast)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaching the view binding here is what lets convert() fetch it with requireBinding().
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineAllGameRoleBinding::bind)
    }
}
