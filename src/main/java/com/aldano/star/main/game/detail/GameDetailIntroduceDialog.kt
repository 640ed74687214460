/*
 * Shows a bottom sheet with a name and a description text. The binding is inflated when the object
 * is built and handed to the base class through getLayout. initViews sets bottom gravity, full
 * width, half the screen height and the slide animation. Callers get an instance from the
 * companion create and call setNameAndInfo, which returns the same dialog so calls can be chained.
 */
package com.aldano.star.main.game.detail

import android.content.Context
import android.view.Gravity
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.databinding.DialogGameDetailIntroduceBinding

class GameDetailIntroduceDialog(context: Context?) : BaseCommonDialog(context) {

    /**
     * Inflated at construction, so the text views exist before the dialog is shown and can be
     * filled at any time.
     */
    val binding = DialogGameDetailIntroduceBinding.inflate(layoutInflater)
    override fun initWindow(window: Window) {

    }

    override fun getLayout(): Any {
        return binding.root
    }

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // The sheet's height is half of ScreenUtils.getScreenHeight().
        params.height = ScreenUtils.getScreenHeight() / 2
    }

    private fun showContent(name: String, info: String) {
        binding.tvName.text = name
        binding.tvInfo.text = info
    }

    fun setNameAndInfo(name: String?, info: String?): GameDetailIntroduceDialog {
        // A null name or info shows as the text "null", since Kotlin's toString on a null
        // reference returns that string.
        showContent(name.toString(), info.toString())
        return this
    }

    companion object GameDetailIntroduceDialogFactory{
        fun create(context: Context?): GameDetailIntroduceDialog{
            return GameDetailIntroduceDialog(context)
        }
    }
}
