/*
 * Binds each announcement row to the poster's avatar and nickname, the creation time as the raw
 * string, and the plain notification_text body. A pin marker is shown when is_top counts as true
 * under BooleanConverter.isIntegerTrue.
 */
package com.aldano.star.main.im.chat.group.detail.group_announcement

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GroupAnnouncementListBean
import com.aldano.star.databinding.ItemGroupAnnouncementBinding
import app.image2.BooleanConverter
import app.image2.loadUrl

class GroupAnnouncementAdapter :
    BaseQuickAdapter<GroupAnnouncementListBean, BaseViewHolder>(R.layout.item_group_announcement) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the view binding once per holder, so convert can reuse it without looking views
        // up.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemGroupAnnouncementBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: GroupAnnouncementListBean) {
        val binding = holder.requireBinding<ItemGroupAnnouncementBinding>()
        binding.ivAvatar.loadUrl(item.headimage)
        binding.tvNickname.text = item.nickname
        binding.tvTime.text = item.create_time
        // The list shows notification_text, while the detail screen renders the separate
        // notification field as HTML.
        binding.tvContent.text = item.notification_text
        binding.ivTop.isVisible = BooleanConverter.isIntegerTrue(item.is_top)
    }
}
