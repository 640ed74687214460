/*
 * Renders each reply as one text line built by TextColorChangeUtils.setInterTextColor from the
 * nickname plus a full-width colon and the content, with color_3EA7EE passed as the colour.
 */
package com.aldano.star.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.utils.TextColorChangeUtils
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean

/**
 * The list may be null and is handed straight to BaseQuickAdapter.
 */
class SecondCommentAdapter constructor(list: ArrayList<ItemCommentBean>?) :
    BaseQuickAdapter<ItemCommentBean, BaseViewHolder>(R.layout.item_second_comment, list) {

    override fun convert(holder: BaseViewHolder, item: ItemCommentBean) {
        TextColorChangeUtils.setInterTextColor(
            context,
            holder.getView<TextView>(R.id.tvDiscussantContent),
            "",
            "" + item.nickname + "：",
            item.content,
            R.color.color_3EA7EE
        )
    }
}
