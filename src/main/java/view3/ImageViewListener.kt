package view3

import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView

/** 空实现，按需重写 */
open class ImageViewListener:SubsamplingScaleImageView.k_2 {
    override fun a() {

    }

    /**
     * Exceptions passed here are dropped unless a subclass overrides this.
     */
    override fun b(e: Exception) {

    }

    override fun c(e: Exception) {

    }

    override fun d() {

    }

    override fun e() {

    }

    override fun f(e: Exception) {

    }
}
