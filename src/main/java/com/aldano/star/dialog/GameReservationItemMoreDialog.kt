/*
 * Bottom sheet of actions for one reserved game. It offers to cancel the reservation and, when
 * caching is enabled, a single row that switches Wi-Fi auto download. The caller passes the
 * current state as openOrClose plus one callback per action, and the sheet does none of the work
 * itself. initViews places the window at the bottom, full width and sized to its content.
 * initWindow fills in the toggle row and wires the clicks, and each click dismisses the sheet
 * before running its callback.
 */
package com.aldano.star.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogGameReservationItemMoreBinding
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.settings.AppSettings

/**
 * 游戏预约更多操作弹窗
 */
class GameReservationItemMoreDialog(
    context: Context?,
    private val openOrClose: Boolean,
    private val cancelReservation: () -> Unit,
    private val operationWifiAutoDownload: () -> Unit,
) : BaseCommonDialog(context) {


    /**
     * Inflated once when the dialog is constructed; getLayout hands its root to the base class.
     */
    private val binding = DialogGameReservationItemMoreBinding.inflate(layoutInflater)

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        // With caching disabled the toggle row is hidden, so its click listener below can never
        // fire.
        if (AppSettings.cacheEnabled) {
            binding.llOperation.isVisible = true
            // true shows the close icon and text and false shows the open ones; the same
            // operationWifiAutoDownload callback runs either way, so the caller decides which way
            // to switch.
            if (openOrClose) {
                binding.ivOperationIcon.setImageResource(R.drawable.icon_more_dialog_close_auto_download)
                binding.tvOperationName.setText(AppContext.getString(R.string.close_wifi_auto_download))
            } else {
                binding.ivOperationIcon.setImageResource(R.drawable.icon_more_dialog_open_auto_download)
                binding.tvOperationName.setText(AppContext.getString(R.string.open_wifi_auto_download))
            }
        } else {
            binding.llOperation.isVisible = false
        }
        // Dismissing first closes the sheet before the caller's action runs.
        binding.llCancelReservation.setThrottledClickListener {
            dismissIfShowing()
            cancelReservation.invoke()
        }
        binding.llOperation.setThrottledClickListener {
            dismissIfShowing()
            operationWifiAutoDownload.invoke()
        }
        // 点击取消
        binding.tvCancel.setThrottledClickListener {
            dismissIfShowing()
        }
    }

    override fun getLayout(): Any = binding.root

    companion object {
        fun create(
            context: Context?,
            openOrClose: Boolean,
            cancelReservation: () -> Unit,
            operationWifiAutoDownload: () -> Unit,
        ): GameReservationItemMoreDialog {
            return GameReservationItemMoreDialog(
                context,
                openOrClose,
                cancelReservation,
                operationWifiAutoDownload
            )
        }
    }
}
