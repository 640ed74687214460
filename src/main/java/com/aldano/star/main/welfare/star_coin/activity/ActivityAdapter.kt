/*
 * Binds each HomeFunctionListResultBean to an item_activity row: the icon URL loads into a rounded
 * thumbnail with a fallback drawable, the title is set as is, and the description line appears
 * only when there is text to show.
 */
package com.aldano.star.main.welfare.star_coin.activity

import android.view.View
import android.widget.TextView
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundedImageView
import com.aldano.star.R
import com.aldano.star.bean.HomeFunctionListResultBean

class ActivityAdapter : BaseQuickAdapter<HomeFunctionListResultBean, BaseViewHolder>(R.layout.item_activity) {

    override fun convert(holder: BaseViewHolder, item: HomeFunctionListResultBean) {
        val ivActivityThumb: RoundedImageView = holder.getView(R.id.ivActivityThumb)
        val tvActivityTitle: TextView = holder.getView(R.id.tvActivityTitle)
        val tvActivityContent: TextView = holder.getView(R.id.tvActivityContent)
        ivActivityThumb.loadUrlDefaults(
            item.icon,
            R.drawable.placeholder_icon_post1
        )
        tvActivityTitle.text = item.title
        // A null, empty or whitespace-only desc such as "  " hides the line. The else branch has
        // to set VISIBLE again because a recycled holder may still be GONE from an earlier item.
        if (item.desc.isNullOrBlank()) {
            tvActivityContent.visibility= View.GONE
        }else{
            tvActivityContent.visibility= View.VISIBLE
            tvActivityContent.text=item.desc
        }
    }
}
