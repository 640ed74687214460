/*
 * Runs the fragment's signUpGameTest when the dialog's right button is pressed.
 */
package com.aldano.star.main.game.detail

import app.ui.CommonDialog

class CancelTestSignupCallback(
    private val fragment: GameDetailFragment
) : CommonDialog.DialogCallback() {
    override fun onRight() {
        fragment.signUpGameTest()
    }
}
