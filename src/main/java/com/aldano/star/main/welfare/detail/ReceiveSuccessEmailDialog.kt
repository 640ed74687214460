/*
 * Shows a centered confirmation dialog with close, cancel and confirm buttons. Close and cancel
 * only dismiss it. Confirm first runs the callback given through setCallback and then dismisses.
 * setCallback returns the dialog so it can be chained after construction.
 */
package com.aldano.star.main.welfare.detail

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogReceiveSuccessEmailBinding
import app.common.setThrottledClickListener

class ReceiveSuccessEmailDialog(context: Context?) : BaseCommonDialog(context) {

    /**
     * Stays null until setCallback is called; a confirm click then only closes the dialog.
     */
    private var callback: (() -> Unit)? = null

    val binding = DialogReceiveSuccessEmailBinding.inflate(layoutInflater)

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(52f)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        binding.run {
            ivClose.setThrottledClickListener {
                dismissIfShowing()
            }
            tvCancel.setThrottledClickListener {
                dismissIfShowing()
            }
            tvConfirm.setThrottledClickListener {
                // The callback runs before the dismiss, so it still sees the dialog while it is
                // showing.
                callback?.invoke()
                dismissIfShowing()
            }
        }
    }

    override fun getLayout(): Any {
        return binding.root
    }

    fun setCallback(callback: () -> Unit): ReceiveSuccessEmailDialog {
        this.callback = callback
        return this
    }

}
