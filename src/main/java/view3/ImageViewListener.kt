/*
 * No-op adapter for the subsampling image view's events, so subclasses override only the callbacks
 * they need, and error callbacks left alone drop their exceptions.
 */
package view3

import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView

/** 空实现，按需重写 */
open class ImageViewListener:SubsamplingScaleImageView.OnImageEventListener {
    override fun onReady() {

    }

    override fun onImageLoadError(e: Exception) {

    }

    override fun onPreviewLoadError(e: Exception) {

    }

    override fun onImageLoaded() {

    }

    override fun onPreviewReleased() {

    }

    override fun onTileLoadError(e: Exception) {

    }
}
