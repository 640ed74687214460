/*
 * Binds each banner entry by loading its img_url into the holder's image view, stretched with
 * FIT_XY, with a banner placeholder drawable.
 */
package com.aldano.star.main.forum.child

import android.widget.ImageView
import app.image2.loadUrlDefaults
import com.aldano.star.R
import com.aldano.star.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerImageAdapter(mData: MutableList<BannerBean>?) : BannerImageAdapter<BannerBean>(mData) {
    override fun onBindView(holder: BannerImageHolder?, data: BannerBean?, position: Int, size: Int) {
        //图片加载自己实现
        if (holder != null && holder.itemView != null) {
            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            holder.imageView.loadUrlDefaults(data?.img_url,R.drawable.placeholder_icon_banner)
        }
    }
}
