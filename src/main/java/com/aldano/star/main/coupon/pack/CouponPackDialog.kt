/*
 * Shows a full-screen coupon pack popup built from a custom chat message and lists its coupons
 * with CouponPackDialogAdapter. show places it on the top activity, and onStart then sizes the
 * window, fills the list and wires the buttons. Closing it by dismiss or by cancel deletes the
 * source message from the cloud through MessageManager. Each button dismisses first and may then
 * open the recharge game picker or the coupon list page.
 */
package com.aldano.star.main.coupon.pack

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setThrottledClickListener
import app.im.MessageManager
import app.settings.AppSettings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.star.R
import com.aldano.star.databinding.DialogCouponPackBinding
import com.aldano.star.main.coupon.MineCouponActivity
import com.aldano.star.main.recharge.RechargeSelectGameActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean
import com.gyf.immersionbar.ImmersionBar

class CouponPackDialog(private val messageBean: CustomMessageBean? = null) : DialogFragment() {

    private lateinit var binding: DialogCouponPackBinding

    private val adapter = CouponPackDialogAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCouponPackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun dismiss() {
        // Only explicit dismiss calls reach here; a back press or outside touch goes through
        // onCancel, which repeats the deletion.
        super.dismiss()
        // 移除消息
        messageBean?.let { MessageManager.deleteCloudMessage(it.v2TIMMessage) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        messageBean?.let { MessageManager.deleteCloudMessage(it.v2TIMMessage) }
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
        initView()
        bindClicks()
    }

    private fun initView() {
        binding.rvCoupon.layoutManager = LinearLayoutManager(context)
        binding.rvCoupon.adapter = adapter
        // When messageBean, its action_content or its coupon_list is null, null is handed to
        // setList.
        adapter.setList(messageBean?.action_content?.coupon_list)
    }

    private fun setupWindow() {
        ImmersionBar.with(this).fullScreen(true).init()
        // If the dialog or its window is null, the whole block is skipped.
        dialog?.window?.attributes?.apply {
            dimAmount = 0.4f
        }?.also {
            // The changed fields are written back through the attributes setter below so the
            // window applies them: centred, full width and height, with a 0.4 dim behind.
            it.gravity = Gravity.CENTER
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            // 更新window屬性
            dialog?.window?.attributes = it
            // 去點邊框
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun bindClicks() {
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }

        // Any registered child click closes the dialog before the id is checked; ivGoUseCoupon is
        // the only id the adapter registers.
        adapter.setOnItemChildClickListener { _, view, _ ->
            dismiss()
            when (view.id) {
                R.id.ivGoUseCoupon -> {
                    RechargeSelectGameActivity.start(context)
                }
            }
        }

        binding.ivLookDetail.setThrottledClickListener {
            dismiss()
            // Opens with the default tab index 0, the usable coupons.
            MineCouponActivity.start(context)
        }

    }

    companion object {

        const val TAG = "CouponPackDialog"

        @JvmStatic
        fun show(messageBean: CustomMessageBean) {
            // Shows nothing unless AppSettings.logEnabled is true and the top activity is a
            // FragmentActivity.
            if (AppSettings.logEnabled) {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is FragmentActivity) {
                    val fragmentManager = topActivity.supportFragmentManager
                    val fragment = CouponPackDialog(messageBean)
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    // An earlier dialog under TAG is removed in the same transaction, so the new
                    // one replaces it.
                    val prev = fragmentManager.findFragmentByTag(TAG)
                    if (prev != null) {
                        fragmentTransaction.remove(prev)
                    }
                    // Puts the transaction on the back stack, so popping it removes the dialog.
                    fragmentTransaction.addToBackStack(null)
                    try {
                        if (fragment.isAdded) {
                            fragment.dismiss()
                        } else {
                            fragment.show(fragmentTransaction, TAG)
                        }
                    } catch (e: Exception) {
                        // A failure from show is logged under TAG, and the dialog is not shown.
                        LogUtils.eTag(TAG, e.localizedMessage)
                    }
                }
            }
        }
    }

}
