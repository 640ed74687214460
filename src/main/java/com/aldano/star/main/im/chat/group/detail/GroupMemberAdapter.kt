/*
 * Adapter for group member rows. Each new holder gets an ItemGroupMemberBinding attached, and
 * convert reads that binding back to load the member's head image into the avatar view; no other
 * item field is shown.
 */
package com.aldano.star.main.im.chat.group.detail

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GroupMemberListBean
import com.aldano.star.databinding.ItemGroupMemberBinding
import app.image2.loadUrlDefaults

class GroupMemberAdapter : BaseQuickAdapter<GroupMemberListBean, BaseViewHolder>(R.layout.item_group_member) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The binding is attached here so that requireBinding in convert can find it.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGroupMemberBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: GroupMemberListBean) {
        val binding = holder.requireBinding<ItemGroupMemberBinding>()
        binding.ivAvatar.loadUrlDefaults(item.headimage)
    }
}
