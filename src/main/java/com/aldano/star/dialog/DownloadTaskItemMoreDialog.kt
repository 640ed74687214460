/*
 * Shows a full-width bottom sheet for a single download task, with a delete action and a cancel
 * action. Delete dismisses the sheet and then runs the supplied callback. Cancel only dismisses
 * it.
 */
package com.aldano.star.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogDownloadTaskItemMoreBinding
import app.common.setThrottledClickListener

class DownloadTaskItemMoreDialog(
    context: Context?, val deleteDownloadTaskCallback: () -> Unit
) : BaseCommonDialog(context) {

    companion object {

        @JvmStatic
        fun create(context: Context?, deleteDownloadTaskCallback: () -> Unit): DownloadTaskItemMoreDialog {
            return DownloadTaskItemMoreDialog(context, deleteDownloadTaskCallback)
        }
    }

    /**
     * Inflated at construction so that `getLayout` and `initWindow` share the same view tree.
     */
    private val binding = DialogDownloadTaskItemMoreBinding.inflate(layoutInflater)

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        // The sheet spans the full width at the bottom and wraps its content height, using the
        // bottom animation style.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        // The sheet is dismissed before the callback runs, so the callback never sees this dialog
        // still open. The throttled listener limits how often repeated taps fire.
        binding.llDelete.setThrottledClickListener {
            dismissIfShowing()
            deleteDownloadTaskCallback.invoke()
        }
        binding.tvCancel.setThrottledClickListener { dismissIfShowing() }
    }

    override fun getLayout() = binding.root

}
