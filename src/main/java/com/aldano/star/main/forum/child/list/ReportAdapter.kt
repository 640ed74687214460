/*
 * Shows report reasons as tappable items and keeps the IDs the user has picked. convert styles
 * each row from selectedIds and attaches a click handler. toggleSelection updates the set,
 * restyles that row in place and tells the SelectionListener whether anything is still picked.
 * Callers read the final choice through getSelectedIds.
 */
package com.aldano.star.main.forum.child.list

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.ReportItemBean

class ReportAdapter(mDataList: ArrayList<ReportItemBean>, private val listener: SelectionListener) : BaseQuickAdapter<ReportItemBean, BaseViewHolder>(R.layout.item_report, mDataList) {

    /** 已选择的ID集合 */
    private val selectedIds = ArrayList<String>()

    /**
     * The style is worked out from selectedIds on every bind, so a recycled view shows the state
     * of the item it now holds, not the state of its previous item.
     */
    override fun convert(helper: BaseViewHolder, item: ReportItemBean) {
        val bean = item
        helper.setText(R.id.tvContent, bean.name)
        if (selectedIds.contains(bean.id)) {
            // 已选中
            helper.setBackgroundResource(R.id.tvContent, R.drawable.report_select_bg)
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_15C5CD))
            helper.getView<TextView>(R.id.tvContent).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            // 未选中
            helper.setBackgroundResource(R.id.tvContent, R.drawable.report_unselect_bg)
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_B2B7BD))
            helper.getView<TextView>(R.id.tvContent).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
        // The handler is set again on every bind, so the click always refers to the bean and
        // holder of the current bind.
        helper.itemView.setOnClickListener { toggleSelection(bean, helper) }
    }

    /**
     * 切换选择状态
     */
    private fun toggleSelection(bean: ReportItemBean, helper: BaseViewHolder) {
        // The row is restyled directly with the same drawables, colors and typefaces as convert,
        // so both paths must be changed together.
        if (selectedIds.contains(bean.id)) {
            selectedIds.remove(bean.id)
            helper.setBackgroundResource(R.id.tvContent, R.drawable.report_unselect_bg)
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_B2B7BD))
            helper.getView<TextView>(R.id.tvContent).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        } else {
            selectedIds.add(bean.id)
            helper.setBackgroundResource(R.id.tvContent, R.drawable.report_select_bg)
            helper.setTextColor(R.id.tvContent, ContextCompat.getColor(context, R.color.color_15C5CD))
            helper.getView<TextView>(R.id.tvContent).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        // onSelected fires after every toggle that leaves at least one ID, so it can repeat. For
        // example, pick A (onSelected), pick B (onSelected), unpick A (onSelected), unpick B
        // (onCleared).
        if (selectedIds.size > 0) {
            listener.onSelected()
        } else {
            listener.onCleared()
        }

    }

    /**
     * 获取选择的ID集合
     */
    fun getSelectedIds(): ArrayList<String> = selectedIds

    interface SelectionListener {

        fun onSelected()

        fun onCleared()
    }

}
