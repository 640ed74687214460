/*
 * Runs the fragment's reserveGame when the dialog's right button is pressed.
 */
package com.aldano.star.main.game.detail

import app.ui.CommonDialog

class CancelReservationCallback(
    private val fragment: GameDetailFragment
) : CommonDialog.DialogCallback() {
    override fun onRight() {
        fragment.reserveGame()
    }
}
