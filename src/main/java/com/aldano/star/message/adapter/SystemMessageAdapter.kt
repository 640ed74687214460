/*
 * Binds system message rows for a BaseQuickAdapter list. onCreateDefViewHolder attaches an
 * ItemSystemMessageBinding to each new holder. convert then reads that binding back to fill the
 * cover, texts, time and read marker. convert depends on the binding attached at creation.
 */
package com.aldano.star.message.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.SystemMessageListBean
import com.aldano.star.databinding.ItemSystemMessageBinding

class SystemMessageAdapter : BaseQuickAdapter<SystemMessageListBean, BaseViewHolder>(
    R.layout.item_system_message
) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder<ItemSystemMessageBinding>(
            ItemSystemMessageBinding::bind
        )
    }

    override fun convert(holder: BaseViewHolder, item: SystemMessageListBean) {
        holder.requireBinding<ItemSystemMessageBinding>().apply {

            // A null or blank cover collapses the image with GONE, and any other value loads it
            // from the network.
            if (item.cover.isNullOrBlank()) {
                ivCover.visibility = View.GONE
            } else {
                ivCover.visibility = View.VISIBLE
                ivCover.setNetImage(item.cover)
            }

            tvTitle.text = item.title
            tvContent.text = item.content
            tvTime.text = item.create_time_text
            // Only is_read == 1 counts as read. INVISIBLE hides the unread marker but keeps its
            // space, so read and unread rows line up the same, and every other value shows the
            // marker.
            if (item.is_read == 1) {
                ivReadStatus.visibility = View.INVISIBLE
            } else {
                ivReadStatus.visibility = View.VISIBLE
            }

        }
    }

}
