/*
 * Renders each draft as a row whose look depends on content_type. Type 6 shows a play icon over a
 * wider thumbnail, type 1 takes its thumbnail from the first image, and type 2 takes its body text
 * from desc. getThumbnailUrl and getBodyText choose those sources. convert falls back to a spacer
 * view or grey placeholder text when a value is null or empty, and it sets every field on each
 * bind because rows are reused.
 */
package com.aldano.star.main.publish.drafts

import android.view.View
import android.view.ViewGroup
import app.image2.AppContext
import app.image2.loadUrlDefaults
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.DraftsItemBean
import com.aldano.star.databinding.ItemDraftsBinding

class DraftsAdapter : BaseQuickAdapter<DraftsItemBean, BaseViewHolder>(R.layout.item_drafts) {

    override fun convert(holder: BaseViewHolder, item: DraftsItemBean) {
        val binding = holder.requireBinding<ItemDraftsBinding>()
        val ivImage = binding.ivDraftsThumb
        // The width is rewritten in both branches on every bind, so a recycled row never keeps the
        // previous item's width; assigning the params back applies the change.
        val ivImageLayoutParams = ivImage.layoutParams

        if (item.content_type == 6) {
            binding.ivDraftsVideoStart.visibility = View.VISIBLE
            ivImageLayoutParams.width = ConvertUtils.dp2px(118.0f)
        } else {
            binding.ivDraftsVideoStart.visibility = View.GONE
            ivImageLayoutParams.width = ConvertUtils.dp2px(66.0f)
        }
        ivImage.layoutParams = ivImageLayoutParams
        val thumbnailUrl = getThumbnailUrl(item)
        // When there is no thumbnail, the image view is hidden and viewImageMargin is shown in its
        // place.
        if (thumbnailUrl.isNullOrEmpty()) {
            binding.ivDraftsThumb.visibility = View.GONE
            binding.viewImageMargin.visibility = View.VISIBLE
        } else {
            binding.ivDraftsThumb.visibility = View.VISIBLE
            binding.viewImageMargin.visibility = View.GONE
            binding.ivDraftsThumb.loadUrlDefaults(thumbnailUrl, R.drawable.placeholder_icon_post1)
        }
        // The placeholder title and body are drawn in the grey color used for empty values, and
        // real text in the darker color.
        if (item.title.isNullOrEmpty()) {
            binding.tvDraftsTitle.text = "无标题草稿"
            binding.tvDraftsTitle.setTextColor(AppContext.getColor(R.color.color_848D93))
        } else {
            binding.tvDraftsTitle.text = item.title
            binding.tvDraftsTitle.setTextColor(AppContext.getColor(R.color.color_202327))
        }
        val info = getBodyText(item)
        if (info.isNullOrEmpty()) {
            binding.tvDraftsInfo.text = "暂无正文"
            binding.tvDraftsInfo.setTextColor(AppContext.getColor(R.color.color_848D93))
        } else {
            binding.tvDraftsInfo.text = info
            binding.tvDraftsInfo.setTextColor(AppContext.getColor(R.color.color_202327))
        }
        binding.tvDraftsTime.text = item.create_time_text
    }

    fun getThumbnailUrl(item: DraftsItemBean): String? {
        return if (item.content_type == 1) {
            // An empty or null image list yields null, which convert treats as no thumbnail.
            item.images?.takeIf { it.isNotEmpty() }?.first()
        } else {
            item.cover_url
        }
    }

    fun getBodyText(item: DraftsItemBean): String? {
        return if (item.content_type == 2) {
            item.desc
        } else {
            item.content
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(DraftBinder)
    }

    private object DraftBinder : (View) -> ItemDraftsBinding {
        override fun invoke(view: View): ItemDraftsBinding = ItemDraftsBinding.bind(view)
    }


}
