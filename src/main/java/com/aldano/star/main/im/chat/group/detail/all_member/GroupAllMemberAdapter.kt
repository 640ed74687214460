/*
 * Renders group members and inserts a role heading wherever an item's level differs from the item
 * before it, then loads each avatar and nickname. onCreateDefViewHolder attaches a view binding to
 * each new holder so convert can fetch it with requireBinding, and the avatar view is registered
 * as a child-click target.
 */
package com.aldano.star.main.im.chat.group.detail.all_member

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GroupMemberListBean
import com.aldano.star.databinding.ItemGroupAllMemberBinding
import app.image2.loadUrl

class GroupAllMemberAdapter : BaseQuickAdapter<GroupMemberListBean, BaseViewHolder>(R.layout.item_group_all_member) {
    init {
        addChildClickViewIds(R.id.ivAvatar)
    }

    /**
     * Level 1 maps to the owner label and 2 to the administrator label; null and every other value
     * fall through to the ordinary-member label.
     */
    fun getRoleName(level: Int?): String {
        return when (level) {
            1 -> "群主"
            2 -> "管理员"
            else -> "普通成员"
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGroupAllMemberBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberListBean) {
        val binding = holder.requireBinding<ItemGroupAllMemberBinding>()
        val position = holder.bindingAdapterPosition
        // 角色与上一项不同时显示分组标签
        when {
            position == 0 -> {
                binding.tvLabel.text = getRoleName(item.level)
                binding.tvLabel.isVisible = true
                binding.viewTopMargin1.isVisible = false
                binding.viewTopMargin2.isVisible = true
            }

            // With levels 1,2,2,3, position 0 shows the owner heading, position 1 the admin
            // heading, position 2 no heading, and position 3 the ordinary heading. A level that
            // comes back after a different one gets a second heading.
            data[position - 1].level == item.level -> {
                binding.tvLabel.isVisible = false
                binding.viewTopMargin1.isVisible = false
                binding.viewTopMargin2.isVisible = false
            }

            else -> {
                binding.tvLabel.text = getRoleName(item.level)
                binding.tvLabel.isVisible = true
                binding.viewTopMargin1.isVisible = true
                binding.viewTopMargin2.isVisible = true
            }
        }
        binding.ivAvatar.loadUrl(item.headimage)
        binding.tvUserName.text = item.nickname
    }

}
