/*
 * Fills the home function grid: each cell loads the item's icon into ivFunc, showing a function
 * placeholder drawable while it loads, and sets the item's title text on tv_func.
 */
package com.aldano.star.main.forum.child

import android.widget.ImageView
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.HomeFunctionListResultBean

class HomeFuncAdapter : BaseQuickAdapter<HomeFunctionListResultBean, BaseViewHolder>(R.layout.item_home_fun) {
    override fun convert(holder: BaseViewHolder, item: HomeFunctionListResultBean) {
        val img = holder.getView<ImageView>(R.id.ivFunc)
        img.loadUrlDefaults(item.icon,R.drawable.placeholder_icon_func)
        holder.setText(R.id.tv_func, item.title.toString())
    }

}
