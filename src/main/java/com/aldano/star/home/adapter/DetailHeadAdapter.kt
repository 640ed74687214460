/*
 * Binds a list of image URLs into header image cells, sizing each cell by how many images the
 * whole list holds. With exactly one image, the cell's ratio and width are set only after the
 * bitmap arrives, depending on whether it is wider than tall. With two or more images, every cell
 * is made square before loading.
 */
package com.aldano.star.home.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image2.ConstraintLayoutHelper
import com.aldano.common.utils.setNetImage
import com.aldano.star.R

class DetailHeadAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_detail_head_img, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val iv = holder.getView<ImageView>(R.id.tvPublishImg)

            // The branch depends on the size of the whole data list, not on the current item, so
            // every cell of one list follows the same sizing rule.
            when (data.size) {
                1 -> {
                    iv.setNetImage(
                        item
                        , placeholderError = R.drawable.placeholder_icon_post
                    ) { bitmap, _ ->
                        iv.post {
                            // Posted to the image view so the constraint change runs on its
                            // message queue after the load callback; a null bitmap falls through
                            // to the portrait branch.
                            ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView)).getBuilder().also {
                            if(bitmap !=null&&bitmap.width>bitmap.height){
                                // Wide images keep their laid-out width and only get this fixed
                                // ratio; the width cap below is applied only to portrait or square
                                // images.
                                it.setDimensionRatio2(R.id.tvPublishImg, "1.7783505154639174").apply()
                                }else{
                                it.setDimensionRatio2(R.id.tvPublishImg, "0.75").apply()
                                val lp = iv.layoutParams
                                // Example: on a 1080 px screen where 30 dp is 90 px, the width is
                                // (1080 − 90) × 0.6260869565 ≈ 619.8, truncated to 619 px.
                                val maxWidth = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)) * 0.6260869565
                                lp?.width = maxWidth.toInt()
                                iv.layoutParams =lp
                            }
                                iv.setImageBitmap(bitmap)
                            }

                        }
                    }
                }
                2 -> {
                    ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView))
                        .getBuilder()
                        .setDimensionRatio2(R.id.tvPublishImg, "1.0")
                        .apply()
                    iv.setNetImage(item, placeholderError = R.drawable.placeholder_icon_post1)
                }
                else -> {
                    ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView))
                        .getBuilder()
                        .setDimensionRatio2(R.id.tvPublishImg, "1.0")
                        .apply()
                    iv.setNetImage(item, placeholderError = R.drawable.placeholder_icon_post1)
                }
            }
        }

}
