/*
 * Shows a centered dialog with a scale animation and the pay-error layout, whose one confirm
 * button dismisses it and then runs an optional callback. create builds the dialog and
 * setOnConfirm chains onto it.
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
import com.aldano.star.databinding.DialogPayErrorBinding

class PayErrorDialog(context: Context?) : BaseCommonDialog(context)  {

    /**
     * Inflated at construction, so getLayout and the click wiring share the same views.
     */
    private val binding: DialogPayErrorBinding = DialogPayErrorBinding.inflate(layoutInflater)
    private var onConfirm: (() -> Unit)? = null


    companion object {
        fun create(context: Context?): PayErrorDialog {
            return PayErrorDialog(context)

        }
    }

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        // Width is ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(80f), and height follows
        // the content.
        params.width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px( 80f))
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayout(): Any {
        return binding.root
    }

    override fun initWindow(window: Window) {
        binding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the callback runs; with no callback set, the click
            // only dismisses.
            dismissIfShowing()
            onConfirm?.invoke()
        }
    }

    /**
     * The callback is read when the button is clicked, so it may be set any time before then.
     */
    fun setOnConfirm(block: () -> Unit): PayErrorDialog {
        this.onConfirm = block
        return this
    }

}
