/*
 * Offers a centered dialog with three actions: close, clear completed tasks, and clear all tasks.
 * Each action dismisses the dialog first. The two clear actions then invoke the matching callback,
 * while close requests notification permission instead. The overrides give `BaseCommonDialog` its
 * layout parameters, its click wiring and the root view to display.
 */
package com.aldano.star.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogDownloadTaskClearBinding
import app.common.NotificationPermissionChecker

class DownloadTaskClearDialog(
    context: Context?, val clearCompleteCallback: () -> Unit,
    val clearAllCallback: () -> Unit
):BaseCommonDialog(context){

    companion object {

        @JvmStatic
        fun create(context: Context?, clearCompleteCallback: () -> Unit, clearAllCallback: () -> Unit):DownloadTaskClearDialog{
            return DownloadTaskClearDialog(context,clearCompleteCallback,clearAllCallback)
        }
    }

    /**
     * The binding is inflated when the dialog is constructed, using the dialog's own inflater.
     * `getLayout` returns its root.
     */
    private val binding=DialogDownloadTaskClearBinding.inflate(layoutInflater)

    fun onCloseClick(v: View){
        dismissIfShowing()
        // Closing invokes neither clear callback; it only dismisses and then asks for notification
        // permission with the dialog's context.
        NotificationPermissionChecker.requestNotificationPermission(context)
    }

    fun onClearCompleteClick(v: View){
        dismissIfShowing()
        clearCompleteCallback.invoke()
    }

    fun onClearAllClick(v: View){
        dismissIfShowing()
        clearAllCallback.invoke()
    }

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        // The width is the screen width minus 50dp. For example, a 1080px screen at density 3
        // gives 1080 - 150 = 930px.
        params.width = ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(50f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        // The handlers accept the clicked view but do not use it. These listeners are not
        // throttled, unlike those in the sibling dialogs.
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvClearComplete.setOnClickListener { onClearCompleteClick(it) }
        binding.tvClearAll.setOnClickListener { onClearAllClick(it) }
    }

    override fun getLayout()=binding.root
}
