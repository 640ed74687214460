/*
 * Binds each PostItemEntity to a row showing only its title; tapping the row, through the
 * throttled click listener, opens PostDetailActivity with that post's id. PostAdapter builds one
 * of these for each column row to show that column's posts.
 */
package com.aldano.star.main.forum

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.main.forum.detail.PostDetailActivity
import app.common.setThrottledClickListener

class PostColumnNoticeAdapter : BaseQuickAdapter<PostItemEntity, BaseViewHolder>(R.layout.item_post_column_notice) {
    override fun convert(holder: BaseViewHolder, item: PostItemEntity) {
        holder.getView<TextView>(R.id.tvTitle).text = item.title
        holder.itemView.setThrottledClickListener {
            PostDetailActivity.start(context, item.id)
        }
    }

}
