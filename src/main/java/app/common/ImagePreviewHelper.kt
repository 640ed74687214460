/*
 * Opens a full-screen image viewer through the ImagePreview library. buildImagePreview holds the
 * shared setup (no download button, indicator shown, drag-to-close off). The two preview methods
 * then add one URL or a list and call start, and do nothing on null or empty input.
 */
package app.common

import android.content.Context
import cc.shinichi.library.ImagePreview

object ImagePreviewHelper {

    fun buildImagePreview(context: Context): ImagePreview {
        return ImagePreview.instance.setContext(context).setShowDownButton(false).setShowIndicator(true).setEnableDragClose(false)
    }

    fun previewImage(context: Context, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        buildImagePreview(context)
            .setImage(url)
            .setIndex(0)
            .start()
    }

    fun previewImages(context: Context, urls: List<String>?, index: Int = 0) {
        if (urls.isNullOrEmpty()) {
            return
        }
        // An out-of-range index falls back to the first image, so index 5 with 3 URLs shows image
        // 0.
        if (index in urls.indices) {
            buildImagePreview(context)
                .setImageList(urls)
                .setIndex(index)
                .start()
        } else {
            // 如果索引越界，默认显示第一张
            buildImagePreview(context)
                .setImageList(urls)
                .setIndex(0)
                .start()
        }
    }

}
