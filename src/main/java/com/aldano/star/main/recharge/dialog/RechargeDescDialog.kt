/*
 * Centred dialog fragment that shows a description string with a single button that dismisses it.
 * The text comes in through the constructor. In onStart it is applied together with the 296dp
 * width, 0.4 dim and transparent background. Factory.show removes any fragment already registered
 * under TAG, adds the transaction to the back stack and shows a new instance in that same
 * transaction.
 */
package com.aldano.star.main.recharge.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.aldano.star.databinding.DialogRechargeDescBinding
import kotlin.jvm.JvmStatic

class RechargeDescDialog(private val desc: String? = null) : DialogFragment() {

    /**
     * The binding is first read in onStart, after onCreateView has inflated dialog_recharge_desc.
     */
    private val binding by FragmentBindingDelegate<DialogRechargeDescBinding>(DialogRechargeDescBinding::class.java)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so window size, text and the button listener are reapplied whenever
        // the fragment restarts.
        applyWindowParams()
        initView()
        setupListeners()
    }

    private fun applyWindowParams() {
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes

        params?.dimAmount = 0.4f
        // Width is fixed at 296dp converted to pixels, and height follows the content.
        params?.width = ConvertUtils.dp2px(296f)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.dialog_recharge_desc, container, false)

    private fun initView() {
        binding.tvDesc.text = desc
    }

    private fun setupListeners() {
        binding.tvEnter.setThrottledClickListener {
            dismiss()
        }
    }

    companion object Factory {

        const val TAG = "RechargeDescDialog"

        fun show(fragmentManager: FragmentManager, desc: String?) {

            val dialog = RechargeDescDialog(desc)
            // 确保 dialog 不是已经显示的状态
            val tr = fragmentManager.beginTransaction()
            // Removing any existing fragment with TAG in the same transaction leaves at most one
            // of these dialogs registered.
            val fragmentByTag = fragmentManager.findFragmentByTag(TAG)
            if (fragmentByTag != null) {
                tr.remove(fragmentByTag)
            }
            tr.addToBackStack(null) // 添加到返回栈
            // Exceptions from showing are passed to LogUtils.eTag with TAG instead of propagating to the
            // caller.
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    // show(transaction, tag) adds the fragment under TAG and commits the
                    // transaction that already holds the removal and the back-stack entry.
                    dialog.show(tr, TAG)
                }
            } catch (e: Exception) {
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }
}
