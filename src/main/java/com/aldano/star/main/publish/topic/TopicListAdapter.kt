/*
 * Renders rows of the browsable topic list with icon, title and view-count text. It binds the
 * generated view binding once per holder so `convert` can fetch it. Item clicks are handled by
 * `AddTopicListFragment`, not here.
 */
package com.aldano.star.main.publish.topic

import android.view.ViewGroup
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.ItemTopicListBinding

class TopicListAdapter: BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic_list) {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding = holder.requireBinding<ItemTopicListBinding>()
        // `icon_default_topic` is passed as the default drawable for when the image URL is not
        // shown.
        binding.ivIcon.loadUrlDefaults(item.image, R.drawable.icon_default_topic)
        binding.tvName.text = item.title
        binding.tvNumber.text = item.view_num_text
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaching the binding here is what lets `requireBinding` succeed in `convert`.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemTopicListBinding.bind(it) }
    }
}
