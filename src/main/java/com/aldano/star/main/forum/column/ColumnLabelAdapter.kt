/*
 * Binds column labels to rows, showing each name with a next arrow. Rows whose column_id is
 * "collapse" or "expand" act as toggle markers and hide the arrow.
 */
package com.aldano.star.main.forum.column

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean

class ColumnLabelAdapter : BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.item_post_column_label) {

    override fun convert(helper: BaseViewHolder, item: ColumnListBean) {
        val view = helper.getView<ImageView>(R.id.ivNext)
        // GONE, not INVISIBLE, so marker rows leave no space for the arrow. The arrow is set
        // explicitly in both branches because the view may be recycled from the other kind of row.
        if (item.column_id != "collapse" && item.column_id != "expand") {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        helper.getView<TextView>(R.id.tvTitle).text = item.name.toString()
    }

}
