// Stand-in for BigImageViewPager's ImagePreview: shows one image or a list full screen in a dialog
// (a ViewPager of pages loaded with Glide), opening at the index, with an "i/n" indicator when
// enabled; a tap closes it. There is no download button and no drag-to-close.
package cc.shinichi.library

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImagePreview private constructor() {
    private var context: Context? = null
    private var images: List<String> = emptyList()
    private var index = 0
    private var showIndicator = true

    companion object {
        @JvmStatic
        val instance: ImagePreview by lazy { ImagePreview() }
    }

    fun setContext(context: Context): ImagePreview = apply { this.context = context }

    fun setImage(image: String): ImagePreview = apply { images = listOf(image) }

    fun setImageList(imageList: List<String>): ImagePreview = apply { images = ArrayList(imageList) }

    fun setIndex(index: Int): ImagePreview = apply { this.index = index }

    fun setShowIndicator(show: Boolean): ImagePreview = apply { showIndicator = show }

    /** Accepted; the stand-in has no download button. */
    fun setShowDownButton(show: Boolean): ImagePreview = this

    /** Accepted; the stand-in closes on a tap only. */
    fun setEnableDragClose(enable: Boolean): ImagePreview = this

    fun start() {
        // No activity found by unwrapping the context, or an empty list, makes start return
        // quietly here; BigImageViewPager throws IllegalArgumentException in both cases and wants
        // the context itself to be an Activity.
        val activity = findActivity(context) ?: return
        val list = images
        if (list.isEmpty()) return
        // This stub shows a full-screen Dialog over the caller, where BigImageViewPager starts its
        // own preview activity.
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager(activity)
        val indicator = TextView(activity).apply {
            setTextColor(Color.WHITE)
            visibility = if (showIndicator && list.size > 1) View.VISIBLE else View.GONE
        }
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = list.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = SubsamplingScaleImageView(container.context)
                page.setOnClickListener { dialog.dismiss() }
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                Glide.with(container.context).load(list[position])
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            page.onImageResult(e ?: Exception("load failed"))
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            page.post { page.onImageResult(null) }
                            return false
                        }
                    })
                    .into(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${list.size}"
            }
        })
        // An index outside the list opens the first image here; BigImageViewPager throws for an
        // index past the end.
        val start = if (index in list.indices) index else 0
        pager.setCurrentItem(start, false)
        indicator.text = "${start + 1}/${list.size}"
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(indicator, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply { bottomMargin = (32 * activity.resources.displayMetrics.density).toInt() })
        dialog.setContentView(root)
        dialog.show()
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
