/*
 * Collects a link URL and an optional title in a centred dialog and passes both to a callback set
 * by the caller. initViews sizes and places the window, initWindow wires the text watcher and the
 * close and confirm buttons, and getLayout hands the base dialog the inflated root. The caller
 * sets the callback through the chainable setConfirmListener before confirm is tapped; with no
 * callback set, a confirm with a URL only dismisses the dialog.
 */
package com.aldano.star.main.publish

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogInsertLinkBinding
import app.image2.AppContext
import app.common.setThrottledClickListener

/**
 * 插入链接弹窗
 * 继承 BaseCommonDialog
 *
 */
class InsertLinkDialog(context: Context) : BaseCommonDialog(context) {

    /**
     * Inflated once per dialog instance; getLayout returns this root and initWindow wires
     * listeners on the same binding, so the view shown is the one that gets the listeners.
     */
    private val binding = DialogInsertLinkBinding.inflate(layoutInflater)

    /**
     * 确认回调：(linkUrl, linkTitle)
     */
    private var confirmListener: ((String, String) -> Unit)? = null

    override fun initViews() {
        params.animStyle = R.style.scale_dialog_anim
        params.gravity = Gravity.CENTER
        // Example: a 1080 px wide screen at density 3 gives dp2px(50F) = 150, so the dialog is 930
        // px wide, leaving 75 px on each side once centred.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(50F)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        binding.etLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This changes only the look: color_4D15C5CD while the field is empty, color_15C5CD
            // once it holds any character. The button stays clickable, so the empty check in the
            // confirm listener is what blocks submission. The watcher fires only on edits, so the
            // colour before the first edit comes from the layout.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding.tvConfirm.setBackgroundColor(AppContext.getColor(com.aldano.star.R.color.color_4D15C5CD))
                } else {
                    binding.tvConfirm.setBackgroundColor(AppContext.getColor(com.aldano.star.R.color.color_15C5CD))
                }
            }
        })

        // 关闭
        binding.ivClose.setThrottledClickListener {
            dismissIfShowing()
        }

        // 确认
        binding.tvConfirm.setThrottledClickListener {
            // The title is read but never checked, so an empty title reaches the callback as "".
            val linkUrl = binding.etLink.text.toString()
            val linkTitle = binding.etLinkTitle.text.toString()
            // Only a zero-length URL is rejected; a URL of spaces is not empty and goes through
            // unchanged.
            if (linkUrl.isEmpty()) {
                return@setThrottledClickListener
            }
            // The callback runs before the dismiss, while the dialog is still showing.
            confirmListener?.invoke(linkUrl, linkTitle )
            dismissIfShowing()
        }
    }

    override fun getLayout(): Any {
        return binding.root
    }

    /**
     * Returns this for chaining, for example InsertLinkDialog(ctx).setConfirmListener { url, title
     * -> }; passing null clears an earlier callback.
     */
    fun setConfirmListener(listener: ((String, String) -> Unit)?): InsertLinkDialog {
        this.confirmListener = listener
        return this
    }
}
