/*
 * Shows each function entry as an item_home_fun cell. The icon loads from item.icon with
 * placeholder_icon_func, and title goes to tv_func. The list is given at construction and each
 * cell is rebound from it.
 */
package com.aldano.star.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.HomeFunctionListResultBean

class HomeFuncAdapter constructor(data: MutableList<HomeFunctionListResultBean>) :
    BaseQuickAdapter<HomeFunctionListResultBean, BaseViewHolder>(R.layout.item_home_fun, data) {

    override fun convert(holder: BaseViewHolder, item: HomeFunctionListResultBean) {
        holder.getView<ImageView>(R.id.ivFunc).setNetImage(
            item.icon,
            R.drawable.placeholder_icon_func
        )
        holder.setText(R.id.tv_func, item.title)
    }
}
