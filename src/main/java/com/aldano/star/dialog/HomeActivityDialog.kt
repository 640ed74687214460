/*
 * Full-screen promotional popup that loads its image from the URL in the given bean. Tapping the
 * image opens the bean's target through JumpRouter, and the close icon dismisses the popup. Window
 * styling and listeners are applied in onStart, once the dialog window exists, and onDismiss
 * reports every dismissal to the optional callback. The static show method builds a new instance
 * and swaps out any dialog already registered under TAG, all in one transaction added to the back
 * stack.
 */
package com.aldano.star.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.aldano.star.bean.HomeActivityDialogDataBean
import com.aldano.star.databinding.DialogHomeActivityBinding
import app.common.JumpRouter
import app.common.setThrottledClickListener
import app.image2.loadWithOptions
import com.gyf.immersionbar.ImmersionBar

/**
 * 首页入口弹窗
 */
class HomeActivityDialog(
    private val dataBean: HomeActivityDialogDataBean? = null,
    private val dismissCallback: (() -> Unit)? = null
) : DialogFragment() {
    
    private lateinit var binding: DialogHomeActivityBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogHomeActivityBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    /**
     * onStart can run again after the fragment is stopped and restarted, so the window setup and
     * listeners are reapplied and the image is reloaded each time.
     */
    override fun onStart() {
        super.onStart()
        setupWindow()
        initView()
    }
    
    /**
     * Runs whichever way the dialog closes, not only through the close icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
    
    private fun setupWindow() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.dimAmount = 0.5f
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        // A transparent background with match-parent width and height lets the layout draw over
        // the whole screen, while the 0.5 dim darkens the activity behind it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    
    private fun initView() {
        ImmersionBar.with(this).init()
        binding.ivActivityPicture.loadWithOptions(dataBean?.img_url)
        
        binding.ivClose.setThrottledClickListener {
            dismiss()
        }
        
        binding.ivActivityPicture.setThrottledClickListener {
            JumpRouter.jumpByActivityDialog(activity, dataBean)
        }
    }
    
    companion object {
        const val TAG = "HomeActivityDialog"
        
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            bean: HomeActivityDialogDataBean?,
            dismissCallback: (() -> Unit)?
        ) {
            val dialog = HomeActivityDialog(bean, dismissCallback)
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Removing the earlier instance in the same transaction that shows the new one leaves
            // only the newest dialog attached under this tag.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.addToBackStack(null)
            try {
                if (dialog.isAdded) {
                    dialog.dismiss()
                } else {
                    dialog.show(fragmentTransaction, TAG)
                }
            } catch (e: Exception) {
                // Errors such as committing a transaction after state has been saved are logged
                // and dropped, so the dialog simply does not appear.
                LogUtils.eTag(TAG, e.localizedMessage)
            }
        }
    }
}
