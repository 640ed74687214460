/*
 * Shows a centered confirmation dialog with the pay-success layout, sized and animated like the
 * error dialog, whose confirm button dismisses it and then runs an optional callback. Chained
 * setters change the status text and the confirm-button label before or after it is shown.
 */
package com.aldano.star.main.mine.shop.detail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogPaySuccessBinding

class PaySuccessDialog(context: Context?) : BaseCommonDialog(context)  {
    private val binding: DialogPaySuccessBinding = DialogPaySuccessBinding.inflate(layoutInflater)
    private var onConfirm: (() -> Unit)? = null

    companion object{
        fun create(context: Context?):PaySuccessDialog{
            return  PaySuccessDialog(context)
        }
    }

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        // On a 1080 px wide screen at 3x density, 80dp becomes 240 px, giving a width of 840 px.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px( 80f))
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayout(): Any {
        return binding.root
    }

    override fun initWindow(window: Window) {
        binding.tvConfirm.setOnClickListener {
            dismissIfShowing()
            onConfirm?.invoke()
        }
            }
    fun setOnConfirm(onConfirm: () -> Unit): PaySuccessDialog {
        this.onConfirm = onConfirm
        return this
    }
    /**
     * The binding exists from construction, so these setters take effect even before the dialog is
     * shown.
     */
    fun setStatusText(text: String): PaySuccessDialog {
        binding.tvStatus.text = text
        return this
    }
    fun setConfirmText(text: String): PaySuccessDialog {
        binding.tvConfirm.text = text
        return this
    }
    /**
     * Writes the same view as setStatusText, so whichever call comes last wins; it returns nothing
     * and cannot be chained.
     */
    fun showTitle(title: String) {
        binding.tvStatus.text = title
    }
}
