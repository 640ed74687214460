/*
 * Binds notice entries into item_home_message rows, using content for type 1 and title otherwise,
 * then the time text and the type icon loaded from content_type_icon.
 */
package com.aldano.star.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.HomeContentListBean

//通知消息的Adapter
class HomeMessageAdapter(data: MutableList<HomeContentListBean>) :
    BaseQuickAdapter<HomeContentListBean, BaseViewHolder>(R.layout.item_home_message, data) {

    override fun convert(holder: BaseViewHolder, item: HomeContentListBean) {
        holder.setText(
            R.id.tvMessageDes, if (item.content_type == 1) {//内容为文章
                item.content
            } else {
                item.title
            }
        )
        holder.setText(R.id.tvMessageTime, item.create_time_text)
        var ivMessageTag = holder.getView<ImageView>(R.id.ivMessageTag)
        // No placeholder is passed here, unlike the image loads in the other adapters.
        ivMessageTag.setNetImage(item.content_type_icon)
    }
}
