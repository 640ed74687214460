/*
 * Binds each MineCommentListBean into an item_reply row. onCreateDefViewHolder attaches an
 * ItemReplyBinding to every new holder, and convert reads it back with requireBinding to fill in
 * the author, time and column, text, like and comment counts, official badge and thumbnail.
 * loadThumb sizes the thumbnail from the dimensions stored on the bean. When those dimensions are
 * unknown, it measures the downloaded bitmap and writes the size back onto the bean, so later
 * binds of the same item skip the measurement.
 */
package com.aldano.star.main.mine.reply

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common.ImagePreviewHelper
import app.common.SpanTextBuilder
import app.common.ViewSizeHelper
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.databinding.ItemReplyBinding
import com.aldano.star.main.forum.column.ColumnActivity

class ReplyAdapter : BaseQuickAdapter<MineCommentListBean, BaseViewHolder>(R.layout.item_reply) {

    override fun convert(holder: BaseViewHolder, item: MineCommentListBean) {
        // This works only because onCreateDefViewHolder bound ItemReplyBinding to the holder when
        // it was created.
        val binding = holder.requireBinding<ItemReplyBinding>()
        binding.ivAvatar.loadUrlDefaults(item.user_info?.headimage, R.drawable.placeholder_icon_head)
        binding.tvNickName.text = item.user_info?.nickname?.toString() ?: ""

        // 发布时间和栏目名，点击跳转到栏目页
        binding.tvPublishTime.text = SpanTextBuilder.buildTimeColumnText(item.time, item.column_name)
        // The listener is set again on every bind, so a recycled holder opens the column of its
        // current item rather than an earlier one.
        binding.tvPublishTime.setThrottledClickListener {
            ColumnActivity.launch(context, item.column_id, item.column_name, item.gid)
        }

        // Both branches set visibility, because a recycled holder may still be hidden from an item
        // without content.
        if (item.content.isNullOrEmpty()) {
            binding.tvPublishTitle.visibility = View.GONE
        } else {
            binding.tvPublishTitle.visibility = View.VISIBLE
            binding.tvPublishTitle.text = item.content
        }

        binding.tvInfo.text = item.to_content
        // 点赞数
        binding.tvLike.text = item.like_num ?: "0"
        // These icon and colour pairs are repeated in ReplyFragment.updateLikeState and must stay
        // the same there.
        if (BooleanConverter.parseBoolean(item.like)) {
            binding.ivLike.setImageResource(R.drawable.icon_post_detail_bottom_like)
            binding.tvLike.setTextColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_post_like)
            binding.tvLike.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
        }
        // 评论数
        binding.tvComment.text = item.comment_num ?: "0"

        binding.ivOfficialLabel.visibility =
            if (BooleanConverter.isIntegerTrue(item.user_info?.is_official)) View.VISIBLE else View.GONE

        // Tapping previews image_url. When there is no URL, loadThumb hides the view, so there is
        // nothing to tap.
        binding.ivCommentThumb.setThrottledClickListener {
            ImagePreviewHelper.previewImage(context, item.image_url)
        }
        loadThumb(binding.ivCommentThumb, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the binding once per created holder, so convert does not bind again on each
        // scroll.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemReplyBinding.bind(it) }
    }


    /**
     * 加载回复图片，未知宽高时按图片实际尺寸设置并回写
     */
    private fun loadThumb(view: ImageView, bean: MineCommentListBean) {
        val url = bean.image_url
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        var w = bean.image_width ?: 0
        var h = bean.image_height ?: 0
        // A missing or zero width or height counts as unknown, so the size is taken from the
        // loaded bitmap.
        if (w == 0 || h == 0) {
            view.loadUrlDefaults(bean.image_url, R.drawable.placeholder_icon_post) { bitmap, _ ->
                w = bitmap?.width ?: 100
                h = bitmap?.height ?: 100
                ViewSizeHelper.setViewSizeByRatio(view, w, h)
                // Writing the measured size onto the bean sends the next bind of this item down
                // the else branch, which sizes the view before loading.
                bean.image_width = w
                bean.image_height = h
                view.setImageBitmap(bitmap)
            }
        } else {
            // Sizing the view before the load keeps the row height fixed while the image arrives.
            ViewSizeHelper.setViewSizeByRatio(view, w, h)
            view.loadUrlDefaults(bean.image_url, R.drawable.placeholder_icon_post)
        }
    }
}
