/*
 * A centered, scale-animated dialog that confirms a coin reward. Its view binding is inflated in
 * init, and getLayout returns that root to BaseCommonDialog. setCoinText fills the amount and
 * returns the dialog so it can be chained before showing. The close icon and the confirm button
 * both only dismiss it.
 */
package com.aldano.star.main.welfare.star_coin

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogTaskSuccessBinding

class TaskSuccessDialog(context: Context?) : BaseCommonDialog(context) {
    private val binding: DialogTaskSuccessBinding

    companion object {
        fun create(context: Context?): TaskSuccessDialog {
            return TaskSuccessDialog(context)
        }
    }

    init {
        binding = DialogTaskSuccessBinding.inflate(layoutInflater)
    }

    override fun getLayout(): Any {
        return binding.root
    }

    override fun initViews() {
        // The width is 69% of ScreenUtils.getScreenWidth(), truncated. A value of 1080 gives 745.
        params.width = (ScreenUtils.getScreenWidth() * 0.69f).toInt()
        // Height wraps the content, so the dialog grows with its layout while the width stays
        // fixed.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        params.gravity = Gravity.CENTER
        // 设置缩放动画
        params.animStyle = R.style.scale_dialog_anim
    }

    override fun initWindow(window: Window) {
        // Neither button reports back to the caller; both just close the dialog when it is
        // showing.
        binding.ivClose.setOnClickListener { dismissIfShowing() }
        binding.tvConfirm.setOnClickListener { dismissIfShowing() }
    }

    fun setCoinText(coin: String): TaskSuccessDialog {
        // Takes text rather than a number, so callers format the amount themselves, as
        // TaskFragment does with coin.toString().
        binding.tvCoin.text = coin
        return this
    }
}
