package com.aldano.star.main.game.search

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import search.SearchHotItemEntity

/**
 * 热门搜索的适配器
 */
class SearchHotAdapter: BaseQuickAdapter<SearchHotItemEntity, BaseViewHolder>(R.layout.item_search_hot) {
    /**
     * The index field is display text supplied with the item, not the adapter position.
     */
    override fun convert(holder: BaseViewHolder, item: SearchHotItemEntity) {
        val tvIndex = holder.getView<TextView>(R.id.tvIndex)
        holder.getView<TextView>(R.id.tvName).text = item.name
        tvIndex.text = item.index
    }

}
