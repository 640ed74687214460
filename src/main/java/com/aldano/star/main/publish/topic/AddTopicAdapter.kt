/*
 * Shows the topics the user has currently selected, one chip per topic with a delete icon. Every
 * row uses the same fixed icon and text colour. Delete taps reach the host through the child click
 * listener registered for `ivDelete`, and the view binding is attached to each holder at creation
 * so `convert` can fetch it.
 */
package com.aldano.star.main.publish.topic

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.image2.AppContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.ItemAddTopicBinding

@SuppressLint("NotifyDataSetChanged")
class AddTopicAdapter: BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_add_topic) {

    init {
        // Registering `ivDelete` is what makes taps on it reach `setOnItemChildClickListener` in
        // the fragment.
        addChildClickViewIds(R.id.ivDelete)
    }

    /**
     * The position must index into `data`. The whole list is redrawn, not just the removed row.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        this.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        val binding = holder.requireBinding<ItemAddTopicBinding>()
        binding.tvName.setText(item.title)
        binding.ivDelete.setVisibility(View.VISIBLE)
        binding.ivIcon.setImageResource(R.drawable.icon_topic_drawable)
        binding.tvName.setTextColor(AppContext.getColor(R.color.color_50575E))
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the generated binding to the holder once, so `requireBinding` in `convert` can
        // return it for every bind.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemAddTopicBinding.bind(it)
        }
    }
}
