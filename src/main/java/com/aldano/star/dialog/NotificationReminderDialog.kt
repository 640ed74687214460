/*
 * Centered prompt asking the user to turn on notifications. It is set up as non-cancelable and not
 * closable by an outside tap, so it ends through one of its two buttons. The go-open button starts
 * the permission request and closes the prompt. The next-time button records the reminder date in
 * AppPrefs and closes it.
 */
package com.aldano.star.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogNotificationReminderBinding
import app.common.AppPrefs
import app.common.NotificationPermissionChecker

class NotificationReminderDialog(context: Context?) : BaseCommonDialog(context) {
    private val binding = DialogNotificationReminderBinding.inflate(layoutInflater)
    override fun getLayout(): Any = binding.root

    override fun initViews() {
        params.gravity = Gravity.CENTER
        params.animStyle = R.style.scale_dialog_anim
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.cancelable = false
        params.isCanceledOnTouchOutside = false
    }

    override fun initWindow(window: Window) {
        binding.tvGotoOpen.setOnClickListener {
            NotificationPermissionChecker.requestNotificationPermission(context)
            dismissIfShowing()
        }
        binding.tvNextTime.setOnClickListener {
            // Only the next-time path saves this date; the go-open path leaves it untouched.
            AppPrefs.saveNotificationReminderDate()
            dismissIfShowing()
        }
    }

    companion object {
        fun create(context: Context?): NotificationReminderDialog {
            return NotificationReminderDialog(context)
        }
    }
}
