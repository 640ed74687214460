/*
 * Binds each FeedbackGameListBean row of the selection list through a view binding that
 * onCreateDefViewHolder attaches and convert reads back.
 */
package com.aldano.star.main.mine.detail.feedback

import android.view.ViewGroup
import app.image2.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.FeedbackGameListBean
import com.aldano.star.databinding.ItemFeedbackSelectSourceBinding

class FeedbackSelectSourceAdapter :
        BaseQuickAdapter<FeedbackGameListBean, BaseViewHolder>(R.layout.item_feedback_select_source){
    override fun convert(helper: BaseViewHolder, item: FeedbackGameListBean) {
        helper.requireBinding<ItemFeedbackSelectSourceBinding>().run {
            ivSourceIcon.loadUrl(item.icon)
            tvSourceName.text = item.game_name
            // Null labels and null titles are dropped and the rest are joined by spaces, so titles
            // "A", null, "B" show as "A B". A null labels list leaves the text null.
            tvSourceLabel.text = item.labels?.mapNotNull { it?.title?.toString() }?.joinToString(separator = " ")
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder.bindHolder { ItemFeedbackSelectSourceBinding.bind(it) }
    }
}
