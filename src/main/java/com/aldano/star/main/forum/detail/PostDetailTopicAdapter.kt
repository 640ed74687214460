/*
 * Binds each topic shown in a post's detail view to a row that displays its title. The view
 * binding is created once per holder in onCreateDefViewHolder and fetched again in convert, so
 * each bind reuses it instead of looking views up again.
 */
package com.aldano.star.main.forum.detail

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.ItemPostDetailTopicBinding

class PostDetailTopicAdapter : BaseQuickAdapter<TopicBean,BaseViewHolder>(R.layout.item_post_detail_topic) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        // requireBinding works here only because onCreateDefViewHolder attached the binding.
        holder.requireBinding<ItemPostDetailTopicBinding>().apply {
            tvName.text = item.title
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent,viewType)
        // Attaches the binding to the holder so that convert can retrieve it later.
        return viewHolder.bindHolder { ItemPostDetailTopicBinding.bind(it) }
    }
}
