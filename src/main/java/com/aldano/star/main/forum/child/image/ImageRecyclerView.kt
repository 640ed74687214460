/*
 * Shows up to a caller-given number of post images, choosing its layout manager and its own width
 * from how many images are shown. setImages trims the URL list to maxImageCount, wraps each URL in
 * an ImageInfo with one shared width and height, and passes the result to layoutImages, which
 * hides the view when there is nothing to show. layoutImages configures the shared ImageAdapter
 * through setGridSpec and setCounts before it replaces the adapter's data. Tapping an image
 * previews the full, untrimmed URL list, starting at the tapped position.
 */
package com.aldano.star.main.forum.child.image

import model.ImageInfo
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImagePreviewHelper
import app.common.ViewSizeHelper
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 图片组件 - 纯 RecyclerView 实现，高度自适应
 * 默认按3列网格显示
 */
class ImageRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val imageAdapter = ImageAdapter()
    private var imageUrls: List<String>? = null
    private var screenHorizontalMargin = 0
    private var itemHorizontalMargin = 0
    private var itemVerticalMargin = 0

    init {
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // a scrolling parent.
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER

        layoutManager = GridLayoutManager(context, 3)

        this.adapter = imageAdapter

        imageAdapter.setOnItemClickListener { adapter, view, position ->
            onImageClick(context, this@ImageRecyclerView, adapter, view, position)
        }

        // The margin setters below only overwrite these fields, so new values take effect on the
        // next setImages call.
        screenHorizontalMargin = ConvertUtils.dp2px(30f)
        itemHorizontalMargin = ConvertUtils.dp2px(3f)
        itemVerticalMargin = ConvertUtils.dp2px(3f)
    }

    private fun extractUrls(data: List<ImageInfo>?): List<String> {
        val tempList = mutableListOf<String>()
        data?.forEach {
            tempList.add(it.url)
        }

        return tempList
    }

    fun setImages(
        data: List<String>?,
        width: Int,
        height: Int,
        maxImageCount: Int
    ) {
        val tempList = mutableListOf<ImageInfo>()
        if (data.isNullOrEmpty()) {
            layoutImages(null, maxImageCount, 0)
            return
        }

        // The full list is kept for the preview, even though only the first maxImageCount entries
        // are shown.
        imageUrls = data
        var index = 0
        for (url in data) {
            // The post-increment checks the old index, so exactly maxImageCount items are kept. A
            // maxImageCount of zero or less keeps none, and the view is then hidden.
            if (index++ >= maxImageCount) break
            tempList.add(ImageInfo(url, width, height))
        }

        layoutImages(tempList, maxImageCount, data.size)
    }

    private fun layoutImages(data: List<ImageInfo>?, visibleCount: Int, totalCount: Int) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        val itemWidth = ScreenUtils.getScreenWidth() - screenHorizontalMargin
        // Example: a 1080px screen at density 3 gives an itemWidth of 990 and an imageSize of (990
        // - 18) / 3 = 324.
        val imageSize = ((itemWidth - itemHorizontalMargin * 2) / 3f).toInt()

        when (data.size) {
            1 -> {
                // -2 is WRAP_CONTENT, so the view takes whatever size ImageAdapter gives the lone
                // thumbnail.
                itemWidth.let { ViewSizeHelper.setViewSize(this, -2, -2) }
                val itemDecoration = LinearLayoutManager(context)
                layoutManager = itemDecoration
            }

            2 -> {
                imageAdapter.setGridSpec(2, imageSize, itemHorizontalMargin, itemVerticalMargin)
                // The width fits two squares and one gap: 990 - 324 - 9 = 657, which equals 2 *
                // 324 + 9.
                itemWidth.let { ViewSizeHelper.setViewSize(this, it - imageSize - itemHorizontalMargin, -2) }
                val itemDecoration = androidx.recyclerview.widget.GridLayoutManager(context, 2)
                layoutManager = itemDecoration
            }

            // Four images use the same two-column setup, which gives a 2x2 grid.
            4 -> {
                imageAdapter.setGridSpec(2, imageSize, itemHorizontalMargin, itemVerticalMargin)
                itemWidth.let { ViewSizeHelper.setViewSize(this, it - imageSize - itemHorizontalMargin, -2) }
                val itemDecoration = androidx.recyclerview.widget.GridLayoutManager(context, 2)
                layoutManager = itemDecoration
            }

            else -> {
                // Three images, or five and more, fill the full width in three columns.
                itemWidth.let { ViewSizeHelper.setViewSize(this, it, -2) }
                imageAdapter.setGridSpec(3, imageSize, itemHorizontalMargin, itemVerticalMargin)
                val itemDecoration = androidx.recyclerview.widget.GridLayoutManager(context, 3)
                layoutManager = itemDecoration
            }
        }
        // Counts are set before setNewInstance replaces the data, so the binding sees the new values.
        imageAdapter.setCounts(visibleCount, totalCount)
        imageAdapter.setNewInstance(data.toMutableList())
    }

    fun setItemHorizontalMargin(margin: Int) {
        itemHorizontalMargin = margin
    }

    fun setItemVerticalMargin(margin: Int) {
        itemVerticalMargin = margin
    }

    fun setScreenHorizontalMargin(margin: Int) {
        screenHorizontalMargin = margin
    }


    companion object {
        /**
         * 图片点击回调
         */
        private fun onImageClick(
            context: Context,
            recyclerView: ImageRecyclerView,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // Adapter positions match indexes in imageUrls, because the shown items are the first
            // entries of that list.
            ImagePreviewHelper.previewImages(context, recyclerView.imageUrls, position)
        }
    }
}
