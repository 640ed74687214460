/*
 * Binds GameNoticeItemEntity rows with a title and an info line, and opens PostDetailActivity for
 * the row's postId on a throttled tap. The margins of lineContent depend on the row's position, so
 * the first and last rows get extra space at the list's outer ends.
 */
package com.aldano.star.main.game.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.main.forum.detail.PostDetailActivity
import app.common.throttledClick
import app.game.feed.GameNoticeItemEntity

class GameNoticeAdapter :
    BaseQuickAdapter<GameNoticeItemEntity, BaseViewHolder>(R.layout.item_game_detail_notice_child) {
    override fun convert(
        holder: BaseViewHolder,
        item: GameNoticeItemEntity
    ) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val lineContent = holder.getView<View>(R.id.lineContent)
        tvTitle.text = item.title
        tvTime.text = item.info
        val position = holder.bindingAdapterPosition
        val marginLayoutParams = lineContent.layoutParams
        // Every branch sets both margins because holders are recycled and would otherwise keep an
        // earlier row's values. With a single item, position 0 takes the first branch, giving a
        // 4dp top margin and no bottom margin.
        if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
            if (position == 0) {
                marginLayoutParams.topMargin = ConvertUtils.dp2px(4f)
                marginLayoutParams.bottomMargin = 0
            } else if (position == itemCount - 1) {
                marginLayoutParams.topMargin = 0
                marginLayoutParams.bottomMargin = ConvertUtils.dp2px(4f)
            } else {
                marginLayoutParams.topMargin = 0
                marginLayoutParams.bottomMargin = 0
            }
        }
        // The listener is replaced on each bind so it uses the current item's postId, not one from
        // a recycled row.
        holder.itemView.setOnClickListener { view: View? ->
            throttledClick {
                PostDetailActivity.start(context, item.postId)
            }
        }
    }
}
