/*
 * Shows a centered pop-up with the user's total and consecutive sign-in day counts, plus a
 * shortcut to TaskActivity. Callers go through Launcher.show. It builds the fragment with both
 * counts and hands it a transaction that first removes any fragment already registered under TAG.
 * When the fragment starts, onStart sizes the window, fills in the two counts and wires the close
 * and enter buttons, in that order.
 */
package com.aldano.star.main.welfare

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.DialogSignInSuccessBinding
import com.aldano.star.main.welfare.star_coin.TaskActivity

class AppSignInSuccessDialog(private val totalDay: Int? = null, private val continuousDay: Int? = null) :
    DialogFragment() {

    companion object Launcher {
        const val TAG = "AppSignInSuccessDialog"

        @JvmStatic
        fun show(fragmentManager: FragmentManager, totalDay: Int?, continuousDay: Int?) {
            val dialog = AppSignInSuccessDialog(totalDay, continuousDay)
            val transaction = fragmentManager.beginTransaction()
            // Looking up TAG inside the same transaction lets an earlier instance be removed
            // before the new one is added.
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (prev != null) {
                transaction.remove(prev)
            }
            // With the transaction on the back stack, the back button pops the dialog;
            // show(transaction, TAG) then adds the fragment and commits the transaction.
            transaction.addToBackStack(null)

            // Create and show the dialog.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(transaction, TAG)
                }
            } catch (e: Exception) {
                // Any exception raised while showing is only logged, so the caller never sees it.
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }

    private val binding: DialogSignInSuccessBinding by FragmentBindingDelegate(DialogSignInSuccessBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sign_in_success, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window can be adjusted here in onStart; the texts and listeners are also
        // reapplied each time the fragment starts.
        applyWindowLayout()
        initView()
        bindClickListeners()
    }

    private fun applyWindowLayout() {
        val window = dialog?.window
        // Sets a 0.4 dim behind the dialog, a fixed width of 260 dp converted to pixels, a
        // content-fitting height and centered gravity; assigning the attributes back to the window
        // applies them.
        window?.attributes?.apply {
            dimAmount = 0.4F
            width = ConvertUtils.dp2px(260F)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            window.attributes = this
        }
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun initView() {
        // Each count is wrapped in a font tag so it alone takes the highlight color; for totalDay
        // 12 the line reads 已累计签到 12 天 with only 12 colored.
        binding.tvSignTotal.text =
            Html.fromHtml("已累计签到 <font color='#FF9943'>$totalDay</font> 天")
        binding.tvSignContinuous.text =
            Html.fromHtml("已连续签到 <font color='#FF9943'>$continuousDay</font> 天")
    }

    private fun bindClickListeners() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        // The enter button closes the dialog and then opens TaskActivity using the fragment's
        // context.
        binding.tvEnter.setThrottledClickListener {
            dismiss()
            TaskActivity.start(requireContext())
        }
    }

}
