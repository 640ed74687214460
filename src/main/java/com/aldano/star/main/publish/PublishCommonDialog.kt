/*
 * Shows a bottom dialog offering image-text or video publishing and reports the choice through
 * callbacks set by the caller. Each text label forwards its click to the matching icon via
 * performClick, so the icon handler is the one place that dismisses and invokes the callback.
 * Callbacks are set through the chainable setters before a tap; if one is unset, tapping that
 * choice only dismisses.
 */
package com.aldano.star.main.publish

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogPublishTypeBinding

/**
 * 发布类型弹窗（图文/视频）
 * 继承 BaseCommonDialog
 *
 */
class PublishCommonDialog(context: Context) : BaseCommonDialog(context) {

    companion object {
        /**
         * The same as calling the constructor; it gives a chainable entry point, such as
         * create(ctx).setImageCallback { }.
         */
        fun create(context: Context): PublishCommonDialog {
            return PublishCommonDialog(context)
        }
    }

    private val binding = DialogPublishTypeBinding.inflate(layoutInflater)

    /** 图文回调 */
    private var imageCallback: (() -> Unit)? = null
    /** 视频回调 */
    private var videoCallback: (() -> Unit)? = null

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        // Hands off to the private initView, which is separate from the initViews override that
        // sets window params.
        initView()
    }

    override fun getLayout(): Any {
        return binding.root
    }


    private fun initView() {

        // 发布图文
        binding.tvPublishImage.setOnClickListener {
            binding.ivPublishTypeImage.performClick()
        }

        binding.ivPublishTypeImage.setOnClickListener {
            // The dialog is dismissed before the callback runs, so anything the callback opens
            // comes up after this dialog has been told to close.
            dismissIfShowing()
            imageCallback?.invoke()
        }

        // 发布视频
        binding.tvPublishTypeVideo.setOnClickListener {
            binding.ivPublishTypeVideo.performClick()
        }

        binding.ivPublishTypeVideo.setOnClickListener {
            dismissIfShowing()
            videoCallback?.invoke()
        }

        // 关闭
        binding.ivPublishClose.setOnClickListener {
            dismissIfShowing()
        }
    }

    /**
     * 设置图文回调
     */
    fun setImageCallback(callback: () -> Unit): PublishCommonDialog {
        this.imageCallback = callback
        return this
    }

    /**
     * 设置视频回调
     */
    fun setVideoCallback(callback: () -> Unit): PublishCommonDialog {
        this.videoCallback = callback
        return this
    }
}
