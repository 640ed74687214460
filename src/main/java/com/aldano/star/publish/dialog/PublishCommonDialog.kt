/*
 * Bottom dialog that offers to publish either image-text or video. initParams gives it bottom
 * gravity, an animation style, full width and wrap height. initView wires the clicks. The
 * callbacks are read only when a tap happens, so they can be set through the chainable setters at
 * any time before the user taps. Each publish choice dismisses the dialog and then calls its
 * callback; the close button only dismisses.
 */
package com.aldano.star.publish.dialog

import android.content.Context
import android.view.Gravity
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogPublishTypeBinding

class PublishCommonDialog(context: Context) : BaseCommonDialog<DialogPublishTypeBinding>(context) {

    /**
     * Stays null until a setter is called, and in that case a tap only dismisses the dialog.
     */
    private var mCallbackImage: (() -> Unit)? = null
    private var mCallbackVideo: (() -> Unit)? = null

    override var mBinding: DialogPublishTypeBinding = DialogPublishTypeBinding.inflate(layoutInflater)

    override fun initParams() {
        baseParams.gravity = Gravity.BOTTOM
        baseParams.animStyle = R.style.bottom_dialog_anim
        baseParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        baseParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    }

    override fun initView(window: Window) {
        mBinding.let {
            it.tvPublishImage.setOnClickListener {
                // The text label forwards to the icon, so the icon's listener alone holds the
                // dismiss-and-callback logic.
                mBinding.ivPublishTypeImage.performClick()
            }
            it.ivPublishTypeImage.setOnClickListener {
                // The dialog is dismissed before the callback runs.
                dismissDialog()
                mCallbackImage?.invoke()
            }
            it.tvPublishTypeVideo.setOnClickListener {
                mBinding.ivPublishTypeVideo.performClick()
            }
            it.ivPublishTypeVideo.setOnClickListener {
                dismissDialog()
                mCallbackVideo?.invoke()
            }
            it.ivPublishClose.setOnClickListener {
                dismissDialog()
            }
        }
    }

    //发布图文
    fun setOnImageCallback(callback: () -> Unit): PublishCommonDialog {
        // Returning this allows chaining, such as create(context).setOnImageCallback {
        // }.setOnVideoCallback { }.
        mCallbackImage = callback
        return this
    }

    //发布视频
    fun setOnVideoCallback(callback: () -> Unit): PublishCommonDialog {
        mCallbackVideo = callback
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_publish_type
    }

    companion object {
        fun create(context: Context) = PublishCommonDialog(context)
    }

}
