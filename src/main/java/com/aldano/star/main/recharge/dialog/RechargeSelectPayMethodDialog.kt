/*
 * Shows a centered dialog that lists every PayUtils.PayMethod for one priced item and passes the
 * method the user picks to a callback supplied by the caller. The companion show method first
 * removes any dialog already shown under the same tag. Each onStart then sizes the window, fills
 * the list and attaches the listeners. The adapter tracks which row is selected, and the confirm
 * button reads that selection when it is pressed.
 */
package com.aldano.star.main.recharge.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.DialogRechargeSelectPayMethodBinding
import com.aldano.star.main.recharge.adapter.RechargeSelectPayMethodAdapter
import com.aldano.star.main.recharge.pay_utils.PayUtils
import app.common.setThrottledClickListener

/**
 *选择支付方式弹框
 */
class RechargeSelectPayMethodDialog(
    private val goodsPrice: String? = null,
    private val goodsNme: String? = null,
    private val callback: ((payMethod: PayUtils.PayMethod) -> Unit)? = null
) : DialogFragment() {
    private val binding by FragmentBindingDelegate(DialogRechargeSelectPayMethodBinding::class.java)
    private val adapter: RechargeSelectPayMethodAdapter by lazy {
        RechargeSelectPayMethodAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_recharge_select_pay_method, container, false)
    }

    /**
     * Window setup, list filling and listener binding all run here, so they run again each time
     * the dialog restarts: setList is called again with payMethods and every listener is
     * reassigned.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        initView()
        bindListeners()
    }

    private fun setupWindow() {
        dialog?.window?.let { window ->
            window.attributes?.apply {
                dimAmount = 0.4f
                width = ConvertUtils.dp2px(296F)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }?.also {
                window.attributes = it
            }
            // A transparent background lets the layout's own background show in place of the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    private fun bindListeners() {
        binding.ivClose.setThrottledClickListener { dismiss() }
        // Tapping a row only moves the selection; nothing reaches the caller until the confirm
        // button is pressed.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
        }
        binding.tvEnter.setThrottledClickListener {
            // The callback gets whatever the adapter reports as selected at the moment of the tap;
            // with a null callback the dialog simply closes.
            callback?.invoke(adapter.getSelectedPayMethod())
            dismiss()
        }
    }

    private val payMethods = PayUtils.PayMethod.values().toList()
    private fun initView() {
        binding.tvPrice.text = "¥" + goodsPrice
        binding.tvGoodsName.text = goodsNme
        binding.rvPay.layoutManager = LinearLayoutManager(requireContext())

        binding.rvPay.adapter = adapter
        adapter.setList(payMethods)
    }

    companion object {
        private const val TAG = "RechargeSelectPayMethodDialog"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager, goodsPrice: String?,
            goodsName: String?,
            callback: ((payMethod: PayUtils.PayMethod) -> Unit)?
        ) {
            val downloadDialog = RechargeSelectPayMethodDialog(
                goodsPrice, goodsName,
                callback
            )
            val ft = fragmentManager.beginTransaction()
            // Any dialog already under TAG is removed in the same transaction that adds the new
            // one, and addToBackStack lets Back reverse that transaction.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                ft.remove(fragment)
            }
            ft.addToBackStack(null)
            try {
                // downloadDialog was created just above, so isAdded is false here and the show
                // branch is the one taken.
                if (downloadDialog.isAdded) {
                    downloadDialog.dismiss()
                } else {
                    downloadDialog.show(ft, TAG)
                }
            } catch (e: Exception) {
                // An exception thrown while showing is logged under TAG rather than rethrown.
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }
}
