/*
 * When the dialog's right button fires, calls the fragment's reserveGame with its default toast
 * behaviour.
 */
package com.aldano.star.main.game.detail

import app.ui.CommonDialog

class CancelReservationDialogCallback(
    private val fragment: GameDetailFragment
) : CommonDialog.DialogCallback() {
    override fun onRight() {
        fragment.reserveGame()
    }
}
