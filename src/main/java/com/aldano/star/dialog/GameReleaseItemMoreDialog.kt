/*
 * Shows a full-width bottom sheet for a game release entry, offering to delete its reservation or
 * cancel. Confirming dismisses the sheet, then runs the deletion callback. Cancel only closes the
 * sheet.
 */
package com.aldano.star.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogGameReleaseItemMoreBinding
import app.common.setThrottledClickListener

class GameReleaseItemMoreDialog(
    context: Context?, val deleteReservation: () -> Unit
) : BaseCommonDialog(context) {

    companion object {

        @JvmStatic
        fun create(context: Context?, deleteReservation: () -> Unit): GameReleaseItemMoreDialog {
            return GameReleaseItemMoreDialog(context, deleteReservation)
        }
    }

    /**
     * Inflated during construction; the same binding provides the root view and the clickable
     * items.
     */
    private val binding = DialogGameReleaseItemMoreBinding.inflate(layoutInflater)

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        // Full width and content-wrapped height, anchored to the bottom with the bottom animation
        // style.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        // The dismissal happens first and the reservation callback second. Throttling limits
        // repeated taps from triggering the deletion again quickly.
        binding.llDeleteReservation.setThrottledClickListener {
            dismissIfShowing()
            deleteReservation.invoke()
        }
        binding.tvCancel.setThrottledClickListener { dismissIfShowing() }
    }

    override fun getLayout() = binding.root

}
