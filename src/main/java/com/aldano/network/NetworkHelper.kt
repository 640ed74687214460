/*
 * Shows a bottom sheet for picking the beta or prod environment, with the current saved choice
 * highlighted in blue. A tap saves the choice under NETWORK_STATE_KEY, then calls
 * ModuleManager.switchEnvironment, shows a toast and closes the sheet. The sheet is not shown in a
 * release build that was started as prod, the same case in which ModuleManager ignores the saved
 * value.
 */
package com.aldano.network

import android.content.Context
import android.widget.Button
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

object NetworkHelper {
    /**
     * The same key is read by ModuleManager.setEnvironment, so the saved value here decides the
     * mode there.
     */
    const val NETWORK_STATE_KEY = "net_state"

    /**
     * 显示开发环境切换dialog
     */
    fun showDialog(context: Context) {
        if (BuildConfig.BUILD_TYPE == "release" && ModuleManager.environmentModel == "prod") {
            return
        }
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.custom_dialog)

        val btnDebug = dialog.findViewById<Button>(R.id.btn_debug)
        val btnRelease = dialog.findViewById<Button>(R.id.btn_release)
        // With nothing saved yet, the highlight falls back to the environment passed to
        // ModuleManager.initial.
        var state =
            SPUtils.getInstance().getString(NetworkHelper.NETWORK_STATE_KEY, ModuleManager.environmentModel)

        // Both buttons are reset to white first, so at most one ends blue; a saved value other
        // than "beta" or "prod" leaves both white.
        btnDebug?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        btnRelease?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        if (state == "beta") {
            btnDebug?.setBackgroundColor(ContextCompat.getColor(context, R.color.blue))
        } else if (state == "prod") {
            btnRelease?.setBackgroundColor(ContextCompat.getColor(context, R.color.blue))
        }


        // The choice must be saved before switchEnvironment, because setEnvironment reads the
        // saved value first; swapping the two lines would switch back to the previously saved
        // environment.
        btnDebug?.setOnClickListener {
            SPUtils.getInstance().put(NetworkHelper.NETWORK_STATE_KEY, "beta")
            ModuleManager.switchEnvironment("beta")
            AppToast.showShortSafe("成功切换到测试环境")
            dialog.dismiss()
        }

        btnRelease?.setOnClickListener {
            SPUtils.getInstance().put(NetworkHelper.NETWORK_STATE_KEY, "prod")
            ModuleManager.switchEnvironment("prod")
            AppToast.showShortSafe("成功切换到线上环境")
            dialog.dismiss()
        }

        dialog.show()
    }
}
