/*
 * Shows an undimmed bottom hint that closes itself three seconds after being shown. Tapping its
 * text opens `MineGameActivity` with the argument 1. The auto-close runs as a delayed `Runnable`
 * on the main handler, and a dismiss listener removes it. Dismissing by any route therefore
 * cancels the pending timer.
 */
package com.aldano.star.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ThreadUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogGameReservationDownloadHintBinding
import com.aldano.star.main.mine.game.MineGameActivity
import app.common.setThrottledClickListener

class GameReservationDownloadHintDialog(context: Context?): BaseCommonDialog(context) {

    companion object {

        @JvmStatic
        fun create(context: Context?):GameReservationDownloadHintDialog{
            return GameReservationDownloadHintDialog(context)
        }
    }

    private val binding = DialogGameReservationDownloadHintBinding.inflate(layoutInflater)

    /**
     * A single stored instance is needed because `removeCallbacks` matches by object identity. A
     * new lambda would not cancel the posted one.
     */
    private val dismissRunnable=Runnable { dismissHint() }

    private fun dismissHint(){
        dismissIfShowing()
    }

    private fun onDismissRemoveCallback(di: DialogInterface?) {
        // Removing the runnable on dismiss stops an earlier timer from firing later against the
        // closed dialog.
        ThreadUtils.getMainHandler().removeCallbacks(dismissRunnable)
    }

    override fun initViews() {
        // A dim amount of 0 leaves the screen behind the hint fully visible.
        params.dimAmount = 0f
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        binding.tvContent.setThrottledClickListener {
            // Tapping the content opens the activity but does not dismiss the hint; the
            // three-second timer still closes it.
            MineGameActivity.start(context,1)
        }
        // The dismiss listener is attached here, so the timer cleanup covers dismissals from any
        // source.
        setOnDismissListener { di -> onDismissRemoveCallback(di) }
    }

    override fun showIfNotShowing() {
        super.showIfNotShowing()
        // Hide the hint automatically after three seconds
        ThreadUtils.getMainHandler().postDelayed(dismissRunnable,3_000)
    }

    override fun getLayout() = binding.root
}
