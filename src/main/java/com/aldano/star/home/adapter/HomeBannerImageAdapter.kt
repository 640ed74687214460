/*
 * Feeds banner entries to the carousel, loading each entry's img_url into the holder's image
 * stretched to fill it, with a banner placeholder.
 */
package com.aldano.star.home.adapter

import android.widget.ImageView
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerImageAdapter(mData: List<BannerBean?>?) :
        BannerImageAdapter<BannerBean?>(mData) {
    override fun onBindView(holder: BannerImageHolder?, data: BannerBean?, position: Int, size: Int) { //图片加载自己实现
        // Binding is skipped for a null holder; a null entry still reaches setNetImage, with a
        // null URL.
        if(holder!=null&&holder.itemView!=null){
            holder.imageView.scaleType =ImageView.ScaleType.FIT_XY
            holder.imageView.setNetImage(data?.img_url, R.drawable.placeholder_icon_banner)
        }
    }
}
