/*
 * Bitmap callback that gives a single header picture a wide or a tall ratio from the loaded
 * bitmap, then shows that bitmap in the view.
 */
package com.aldano.star.main.forum.detail

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ConstraintLayoutHelper
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R

class ImageRatioCallback(private val imageView: ImageView, private val helper: BaseViewHolder) : (Bitmap?, Transition<in Bitmap>?) -> Unit {
    override fun invoke(bitmap: Bitmap?, transition: Transition<in Bitmap>?) =
        onBitmapLoaded(bitmap, transition)

    fun onBitmapLoaded(bitmap: Bitmap?, transition: Transition<in Bitmap>?) {
        //根据实际图片尺寸设置比例
        imageView.post { applyAspectRatio(helper, bitmap, imageView) }
    }

    companion object {
        fun applyAspectRatio(holder: BaseViewHolder, bitmap: Bitmap?, tvPublishImg: ImageView) {
            val constraintBuilder = ConstraintLayoutHelper(holder.getView<ConstraintLayout>(R.id.rootView)).getBuilder()
            // A null bitmap counts as 0 by 0 and, like a square one, takes the tall branch.
            if ((bitmap?.width ?: 0) > (bitmap?.height ?: 0)){
                //宽图片
                constraintBuilder.setDimensionRatio2(R.id.tvPublishImg,"1.7783505154639174").apply()
            }else{
                //竖图片
                constraintBuilder.setDimensionRatio2(R.id.tvPublishImg,"0.75").apply()
                val layoutParams = tvPublishImg.layoutParams
                layoutParams?.apply {
                    // Tall pictures also get a fixed width: screen width minus 30dp, times the
                    // factor. On a 1080px screen where 30dp is 90px, that is 990 times the factor,
                    // about 619px.
                    width = ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)) * 0.6260869565).toInt()
                }
                tvPublishImg.layoutParams = layoutParams
            }
            tvPublishImg.setImageBitmap(bitmap)
        }
    }
}
