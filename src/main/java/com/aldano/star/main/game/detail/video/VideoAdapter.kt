/*
 * Fills each video card from a GameVideoEntity. It loads the thumbnail with a placeholder, and it
 * shows the duration badge only when a duration string is present.
 */
package com.aldano.star.main.game.detail.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.throttledClick
import app.game.feed.GameVideoEntity
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.main.forum.detail.PostDetailActivity

/**
 * Binds one horizontal video card. Tapping the card opens the post for the item's id.
 */
class VideoAdapter : BaseQuickAdapter<GameVideoEntity, BaseViewHolder>(R.layout.item_game_detail_video_child) {

    override fun convert(holder: BaseViewHolder, item: GameVideoEntity) {
        val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)
        val tvVideoDuration = holder.getView<TextView>(R.id.tvVideoDuration)
        val layoutDuration = holder.getView<View>(R.id.layoutDuration)

        ivThumb.loadUrlDefaults(item.imageUrl, R.drawable.placeholder_icon_post1)
        tvTitle.text = item.title
        tvInfo.text = item.info
        // Views are recycled, so both branches set visibility. Without the VISIBLE branch, a card
        // hidden for an empty duration would stay hidden for later items.
        if (item.duration.isEmpty()) {
            layoutDuration.visibility = View.GONE
        } else {
            layoutDuration.visibility = View.VISIBLE
            tvVideoDuration.text = item.duration
        }

        // Set on every bind so that the click captures the item bound now, not one bound to this
        // view earlier.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: GameVideoEntity) {
        throttledClick {
            PostDetailActivity.start(context, item.id)
        }
    }
}
