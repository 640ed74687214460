/*
 * A centred hint dialog whose only action is a confirm button that dismisses it. The binding is
 * inflated when the dialog is constructed, and getLayout hands its root to BaseCommonDialog.
 * initViews sets size, gravity and animation through params, and initWindow attaches the button
 * handler.
 */
package com.aldano.star.main.mine.detail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogNotifyOffHintBinding

class NotifyOffHintDialog(context: Context?) : BaseCommonDialog(context) {

    //ViewBinding
    private val binding = DialogNotifyOffHintBinding.inflate(layoutInflater)
    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        // Centred and as wide as ScreenUtils.getScreenWidth() less ConvertUtils.dp2px(80f); the
        // height follows the content.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

    }

    override fun getLayout(): Any {
        return binding.root
    }

    override fun initWindow(window: Window) {
        binding.tvConfirm.setThrottledClickListener { dismissIfShowing() }
    }


    companion object {
        /**
         * Returns a new dialog on each call.
         */
        fun create(context: Context?): NotifyOffHintDialog {
            return NotifyOffHintDialog(context)
        }
    }
}
