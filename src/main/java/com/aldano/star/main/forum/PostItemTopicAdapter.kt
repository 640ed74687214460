package com.aldano.star.main.forum

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.ItemPostItemTopicBinding

/**
 * 贴贴话题adapter
 */
class PostItemTopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_post_item_topic) {

    /**
     * Wraps the holder with the item binding, so convert can call requireBinding on it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder.bindHolder { ItemPostItemTopicBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        // This only works because onCreateDefViewHolder attached the binding through bindHolder.
        val binding = holder.requireBinding<ItemPostItemTopicBinding>()
        binding.tvName.text = item.title
    }
}
