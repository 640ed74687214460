/*
 * Handles the storage permission result for the QR screen and saves the screen's current bitmap as
 * a PNG.
 */
package com.aldano.star.main.im.chat.group.detail.qr_code

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.aldano.star.R
import app.network.ToastUtils2
import app.permission.PermissionCallback

// Saves the generated QR code bitmap to the album once storage permission is granted.
class SaveQRCodeCallback : PermissionCallback {
    private var activity: GroupQRCodeActivity

    constructor(activity: GroupQRCodeActivity) {
        this.activity = activity
    }

    override fun onGranted() {
        // The bitmap is null if loading has not finished or generation failed.
        val bitmap = activity.qrBitmap
        if (bitmap == null) {
            ToastUtils2.showToast(R.string.operation_failed_hint)
            return
        }
        val path = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
        // A null path means the save failed, which shows the same failure toast as a missing
        // bitmap.
        if (path == null) {
            ToastUtils2.showToast(R.string.operation_failed_hint)
            return
        }
        ToastUtils2.showToast(R.string.save_qr_code_success)
    }
}
