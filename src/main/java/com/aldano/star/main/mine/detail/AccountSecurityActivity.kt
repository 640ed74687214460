/*
 * Shows the signed-in user's uid and bound phone, lets the user copy the uid, and opens
 * UserDestroyActivity to remove the account. The lazy binding sets the content view on first
 * access in initView. After that, setupClickListeners wires throttled clicks, and initListeners
 * builds the title bar.
 */
package com.aldano.star.main.mine.detail

import android.content.Context
import android.view.View
import app.common.setThrottledClickListener
import app.common.setTextOrDefaultRes
import app.cachedata.UserManager
import app.image2.AppContext
import app.network.ToastUtils2
import app.titlebar.DefaultTitleBar.TitleBarBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.databinding.ActivityAccountSecurityBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * 账号安全
 */
class AccountSecurityActivity : BaseActivity() {
    //viewbinding
    private val binding by lazy { ActivityAccountSecurityBinding.inflate(layoutInflater).apply { setContentView(root) } }

    /**
     * Stateless singleton listener that reads UserManager.uid at click time, so the copied value
     * may differ from the text shown if uid changed after the screen opened.
     */
    private object CopyIdClickListener : (View) -> Unit {
        override fun invoke(it: View) {
            ClipboardUtils.copyText(UserManager.uid)
            ToastUtils2.showToast(R.string.copy_success_toast)
        }
    }
    override fun initView() {
        super.initView()

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()

        // Set once; the text is not refreshed while the screen stays open.
        binding.tvID.text = UserManager.uid
        // A null current user or missing mobile both arrive as null, with not_bound as the
        // fallback resource.
        binding.tvPhoneNumber.setTextOrDefaultRes(UserManager.getCurrentUser()?.mobile, R.string.not_bound)

        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Both rows use the throttled setter, so rapid repeated taps are not each acted on.
        binding.clID.setThrottledClickListener(listener = CopyIdClickListener)
        binding.clDestroyAccount.setThrottledClickListener {
            UserDestroyActivity.start(this@AccountSecurityActivity)
        }
    }


    override fun initListeners() {
        // 设置标题栏
        TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.account_security))
            .createTitleBar()
    }

    companion object {
        fun start(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, AccountSecurityActivity::class.java)
            }
        }
    }
}
