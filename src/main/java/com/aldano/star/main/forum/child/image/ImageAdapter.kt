/*
 * Sizes and loads post thumbnails from a list of ImageInfo items. A single image gets a size
 * worked out from its own aspect ratio, and several images become equal squares on a grid. The
 * hosting view calls setGridSpec and setCounts before it hands over data. On each bind, convert
 * reads those fields to pick the margins and to show a total-count overlay on the last visible
 * cell. A second path, loadImage, fetches a bitmap through Glide into ThumbnailTarget, which posts
 * to the view so that applyBitmapLayout sizes it to a fixed landscape or portrait ratio before
 * showing the bitmap.
 */
package com.aldano.star.main.forum.child.image

import model.ImageInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.ViewSizeHelper
import app.image2.loadUrlDefaults
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片适配器
 */
class ImageAdapter : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.item_image) {

    private var itemSize = 0
    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    /**
     * The defaults of 6 and 6 keep the overlay hidden until setCounts supplies real values,
     * because the overlay needs visibleCount below totalCount.
     */
    private var visibleCount = 6
    private var totalCount = 6
    /**
     * Stays 1 until setGridSpec runs, so until then every position counts as the first column and
     * the first row never ends.
     */
    private var spanCount = 1

    override fun convert(holder: BaseViewHolder, item: ImageInfo) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val margin = ConvertUtils.dp2px(30f)

        val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
        val tvTotal = holder.getView<TextView>(R.id.tvImgTotal)
        val layoutTotal = holder.getView<View>(R.id.layoutImgTotal)

        val position = holder.bindingAdapterPosition
        // Example: nine URLs capped at six give visibleCount 6 and totalCount 9, so only position
        // 5 shows the overlay, and it reads 9.
        if (position == visibleCount - 1 && visibleCount < totalCount) {
            layoutTotal.visibility = View.VISIBLE
            tvTotal.text = totalCount.toString()
        } else {
            layoutTotal.visibility = View.GONE
        }

        // A lone image is sized from its own aspect ratio within the screen width minus 30dp, and
        // the grid margins are not applied.
        if (data.size == 1) {
            val maxW = screenWidth - margin
            if (item.width >= item.height) {
                // Example: a maxW of 990 and a 1200x800 image give a height of 990 * 800 / 1200 =
                // 660.
                val scaledH = (maxW * item.height).toFloat() / item.width
                ViewSizeHelper.setViewSize(ivThumb, maxW, scaledH.toInt())
            } else {
                // Portrait images take 63% of the available width, so 990 gives about 623, and the
                // height follows the image's own ratio.
                val scaledW = maxW * 0.63
                val scaledH = scaledW * item.height * 1.0f / item.width
                ViewSizeHelper.setViewSize(ivThumb, scaledW.toInt(), scaledH.toInt())
            }
            ivThumb.loadUrlDefaults(item.url,R.drawable.placeholder_icon_post1)
        } else {
            applyGridLayout(ivThumb, position)
            ivThumb.loadUrlDefaults(item.url,R.drawable.placeholder_icon_post1)
        }

    }

    /**
     * The first column gets no left margin and the first row no top margin. Column 2 gets the full
     * spacing, and other columns get the spacing minus ConvertUtils.dp2px(1.5f).
     */
    private fun applyGridLayout(view: View, position: Int) {
        // Example with spanCount 3: position 4 is column 1 in the second row, so it gets the
        // spacing minus 1.5dp on the left and the vertical spacing on top.
        val col = position % spanCount
        val isRightCol = col != 0
        val isBottomRow = position / spanCount != 0

        val leftMargin = when {
            !isRightCol -> 0
            col == 2 -> horizontalSpacing
            else -> horizontalSpacing - ConvertUtils.dp2px(1.5f)
        }
        val topMargin = if (isBottomRow) verticalSpacing else 0

        applyLayoutParams(view, itemSize, itemSize, leftMargin, topMargin)
    }

    private fun applyLayoutParams(view: View, w: Int, h: Int, left: Int, top: Int) {
        val lp = view.layoutParams
        // Layout params of any other type are left untouched. Assigning layoutParams back makes
        // the view request a new layout.
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.width = w
            lp.height = h
            lp.setMargins(left, top, 0, 0)
            view.layoutParams = lp
        }
    }

    fun setGridSpec(spanCount: Int, itemSize: Int, horizontalSpacing: Int, verticalSpacing: Int) {
        this.spanCount = spanCount
        this.itemSize = itemSize
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
    }

    /**
     * Must be set before data is bound, because convert reads both values for the overlay.
     */
    fun setCounts(visible: Int, total: Int) {
        this.visibleCount = visible
        this.totalCount = total
    }


    companion object {
        /**
         * 根据Bitmap宽高设置尺寸并显示
         */
        fun applyBitmapLayout(b: Bitmap?, adapterPosition: Int, adapter: ImageAdapter, it: ImageView) {

            // A null bitmap falls back to comparing 375 against 0, so it takes the landscape
            // branch.
            if ((b?.width ?: 375) > (b?.height ?: 0)) {
                val w = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)
                // Uses a fixed 345:194 ratio, so a width of 990 gives a height of 556.
                val h = (w * 194f / 345f).toInt()
                adapter.applyLayoutParams(it, w, h, 0, 0)
            } else {
                val w = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30f)) * 0.63
                // The height is 4/3 of the width (288/216), so a width of about 623.7 gives 831.
                val h = (w * 288f / 216f).toInt()
                adapter.applyLayoutParams(it, w.toInt(), h, 0, 0)
            }
            it.setImageBitmap(b)
        }

        class ThumbnailTarget(
            private val thumb: ImageView,
            private val adapter: ImageAdapter,
            private val position: Int
        ) : CustomViewTarget<ImageView, Bitmap>(thumb) {
            override fun onResourceCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                // Recycled bitmaps are dropped and never drawn.
                if (!resource.isRecycled) {
                    postBitmapLayout(adapter, thumb, resource, position)
                }
            }
        }

        fun postBitmapLayout(adapter: ImageAdapter, it: ImageView, b: Bitmap?, position: Int) {
            adapter.postBitmap(it, b, position)
        }
    }

    fun loadImage(view: ImageView, url: String?, position: Int) {
        // One drawable serves as both the placeholder and the error image, and
        // DiskCacheStrategy.ALL caches both the source data and the transformed result.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .error(R.drawable.placeholder_icon_post1)
            .placeholder(R.drawable.placeholder_icon_post1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(com.aldano.star.main.forum.child.image.ImageAdapter.Companion.ThumbnailTarget(view, this, position))
    }


    private fun postBitmap(view: ImageView, b: Bitmap?, position: Int) {
        // Posting defers the resize and setImageBitmap to the view's message queue, which runs on
        // the main thread.
        view.post {
            applyBitmapLayout(b, position, this, view)
        }
    }
}
