/*
 * Shows report reasons as toggleable chips and keeps the chosen reason ids in select. convert
 * styles each chip from select. Its click handler then toggles the id, restyles the same holder,
 * and calls mClickCall: selectItem while any id is chosen, and noData once none remains. getIds
 * returns that same live list, not a copy.
 */
package com.aldano.star.home.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.ReportItem

class ReportAdapter(
    mDataList: ArrayList<ReportItem>,
    val mClickCall: ClickCall
) :
    BaseQuickAdapter<ReportItem, BaseViewHolder>(R.layout.item_report, mDataList) {
    /**
     * contains is checked before each add, so an id is held at most once.
     */
    private val select = ArrayList<String>()

    interface ClickCall {
        fun selectItem()
        fun noData()
    }

    fun getIds(): ArrayList<String> {
        return select
    }

    override fun convert(holder: BaseViewHolder, item: ReportItem) {
        holder.setText(R.id.tvContent, item.name)
        if (select.contains(item.id)) {
            holder.setBackgroundResource(R.id.tvContent, R.drawable.jubao_selected_bg)
            holder.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_3EA7EE))
        } else {
            holder.setBackgroundResource(R.id.tvContent, R.drawable.jubao_normal_bg)
            holder.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_B2B7BD))
        }
        // A new listener is set on every bind. It captures this item, so a recycled row toggles
        // the item it was last bound to.
        holder.itemView.setOnClickListener {
            if(select.contains(item.id)){
                select.remove(item.id)
                holder.setBackgroundResource(R.id.tvContent, R.drawable.jubao_normal_bg)
                holder.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_B2B7BD))
            }else{
                select.add(item.id)
                holder.setBackgroundResource(R.id.tvContent, R.drawable.jubao_selected_bg)
                holder.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_3EA7EE))
            }

            if(select.size > 0){
                mClickCall.selectItem()
            }else{
                mClickCall.noData()
            }
        }
    }
}
