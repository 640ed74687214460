/*
 * Lists the replies under a comment, showing each as the author's nickname, a full-width colon and
 * the reply text, with a color resource passed to the span helper.
 */
package com.aldano.star.main.forum.detail.comment

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean
import app.image2.TextSpanUtils
import java.util.ArrayList

class SecondCommentAdapter(list: ArrayList<ItemCommentBean>?) : BaseQuickAdapter<ItemCommentBean, BaseViewHolder>(R.layout.item_second_comment, list) {

    override fun convert(holder: BaseViewHolder, item: ItemCommentBean) {
        TextSpanUtils.setPartialColor(context,  holder.getView<TextView>(R.id.tvDiscussantContent), "", item.nickname + "：", item.content, R.color.color_15C5CD)
    }

}
