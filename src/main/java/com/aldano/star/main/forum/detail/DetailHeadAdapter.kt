/*
 * Shows a post's header pictures, choosing each cell's shape from how many pictures the list
 * holds.
 */
package com.aldano.star.main.forum.detail

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ConstraintLayoutHelper
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R

class DetailHeadAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_head_img, data) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ImageView>(R.id.tvPublishImg)
        when (data.size) {
            // A single picture keeps its own shape: ImageRatioCallback sets the ratio once the
            // bitmap has loaded.
            1 -> {
                //根据实际图片尺寸设置比例
                image.loadUrlDefaults(item,R.drawable.placeholder_icon_post, callback = ImageRatioCallback(image,holder))
            }
            // Two or more pictures are each forced to a 1.0 ratio, giving square cells, and use
            // the second placeholder; the 2 and else branches do the same.
            2 -> {
                //两张图片每个1:1,image_1_1
                val constraintBuilder = ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView)).getBuilder()
                constraintBuilder.setDimensionRatio2(R.id.tvPublishImg,"1.0").apply()
                image.loadUrlDefaults(item,R.drawable.placeholder_icon_post1)
            }
            else -> {
                val constraintBuilder = ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView)).getBuilder()
                constraintBuilder.setDimensionRatio2(R.id.tvPublishImg,"1.0").apply()
                image.loadUrlDefaults(item,R.drawable.placeholder_icon_post1)
            }
        }
    }
}
