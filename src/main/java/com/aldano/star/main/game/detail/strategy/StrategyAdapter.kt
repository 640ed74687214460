/*
 * Binds each StrategyItemBean into an item_strategy row showing the cover image, title, view count
 * and creation time text, plus a duration label for some content types. Tapping a row opens
 * PostDetailActivity for that item's id. Each view holder gets an ItemStrategyBinding attached
 * when it is created, and convert reads that binding back.
 */
package com.aldano.star.main.game.detail.strategy

import android.view.View
import android.view.ViewGroup
import app.common.DurationFormatter
import app.common.setThrottledClickListener
import app.image2.loadWithOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.StrategyItemBean
import com.aldano.star.databinding.ItemStrategyBinding
import com.aldano.star.main.forum.detail.PostDetailActivity

class StrategyAdapter() : BaseQuickAdapter<StrategyItemBean, BaseViewHolder>(R.layout.item_strategy) {

    /**
     * Stateless binder shared by all holders; it turns an inflated row view into its
     * ItemStrategyBinding.
     */
    private object ItemBinder : (View) -> ItemStrategyBinding {
        override fun invoke(view: View) = ItemStrategyBinding.bind(view)
    }

    /**
     * Attaching the binding here is what lets convert call requireBinding on every holder this
     * adapter creates.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemBinder)

    override fun convert(holder: BaseViewHolder, item: StrategyItemBean) {
        val binding = holder.requireBinding<ItemStrategyBinding>()
        binding.ivThumb.loadWithOptions(item.cover_url, placeholderId = R.drawable.placeholder_icon_post1)
        binding.tvTitle.text = item.title
        binding.tvViewNum.text = item.view_num
        binding.tvTime.text = item.create_time_text

        // Only content_type "6" can show a duration. Any other value, including null, hides it.
        if (item.content_type == "6") {
            val durationStr = DurationFormatter.parseDurationText(item.video_time)
            // An empty formatted string means there is no usable duration, so the label is hidden
            // instead of showing blank text.
            if (durationStr.isEmpty()) {
                binding.tvDuration.visibility = View.GONE
            } else {
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = durationStr
            }
        } else {
            // The label is hidden explicitly because a recycled row may still show a duration from
            // an earlier item.
            binding.tvDuration.visibility = View.GONE
        }

        binding.root.setThrottledClickListener {
            PostDetailActivity.start(context, item.id)
        }
    }
}
