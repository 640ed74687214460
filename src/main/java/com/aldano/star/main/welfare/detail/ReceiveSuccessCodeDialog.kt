/*
 * Shows the result of receiving a gift. setCodeInfo stores the code and end time, and
 * updateInfoText rebuilds the message from them. updateInfoText picks one of four messages
 * depending on which values are empty, and sets the copyable flag and the confirm label with it. A
 * confirm click reads copyable to decide whether the code goes to the clipboard. updateInfoText
 * runs both from initWindow and from setCodeInfo, so the text is correct whichever of the two
 * happens first.
 */
package com.aldano.star.main.welfare.detail

import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogReceiveSuccessCodeBinding
import app.common.setThrottledClickListener
import app.network.ToastUtils2
import app.image2.AppContext

class ReceiveSuccessCodeDialog(context: Context?) : BaseCommonDialog(context) {

    /**
     * Null or empty counts as missing, and then the code is neither shown nor copyable.
     */
    private var code: String? = null
    private var endTime: String? = null
    private var copyable: Boolean = false //兑换码是否可复制

    val binding = DialogReceiveSuccessCodeBinding.inflate(layoutInflater)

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
            tvConfirm.setThrottledClickListener {
                // The dialog closes either way; code is passed to ClipboardUtils.copyText only when copyable.
                if (copyable) {
                    ClipboardUtils.copyText(code)
                    ToastUtils2.showToast(AppContext.getString(R.string.copy_success_toast))
                    dismissIfShowing()
                } else {
                    dismissIfShowing()
                }
            }
        }
        // The stored code and end time are rendered again here in case setCodeInfo ran before the
        // window was set up.
        updateInfoText()
    }

    override fun getLayout(): Any {
        return binding.root
    }

    fun updateInfoText() {
        val builder = StringBuilder()
        // Branches are checked in order, so the first one covers both values being missing. For
        // example, code "A1" with an empty endTime skips the first two branches and takes the
        // third, showing the code without a validity line and setting copyable to true.
        when {
            code.isNullOrEmpty() && endTime.isNullOrEmpty() -> {
                builder.append("兑换码可在【我的礼包】内查看")
                copyable = false
            }
            code.isNullOrEmpty() -> {
                builder.append("兑换码可在【我的礼包】内查看").append("\n")
                builder.append("有效期：").append(endTime).append("有效")
                copyable = false
            }
            endTime.isNullOrEmpty() -> {
                builder.append("兑换码：").append(code).append(",可在【我的礼包】内查看")
                copyable = true
            }
            else -> {
                builder.append("兑换码：").append(code).append(",可在【我的礼包】内查看").append("\n")
                builder.append("有效期：").append(endTime).append("有效")
                copyable = true
            }
        }
        binding.tvInfo.text = builder.toString()
        // The label follows the copyable flag just computed, matching what a confirm click will
        // do.
        if (copyable) {
            binding.tvConfirm.setText("复制兑换码")
        } else {
            binding.tvConfirm.setText("知道了")
        }
    }

    /**
     * Both values are replaced together, so passing null clears a previously set value.
     */
    fun setCodeInfo(code: String?, endTime: String?): ReceiveSuccessCodeDialog {
        this.code = code
        this.endTime = endTime
        updateInfoText()
        return this
    }

}
