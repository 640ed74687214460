/*
 * Builds the settings screen and reacts to taps on each of its rows. initView sets a dark
 * status-bar font, shows the account-security row only for a logged-in user, shows the cache size
 * and attaches the click listeners. onResume reads the notification permission again each time the
 * screen returns to the foreground. Clearing the cache goes through a confirmation dialog. Its
 * right button clears the cache, shows a loading message, and one second later hides that message
 * and shows the new cache size.
 */
package com.aldano.star.main.mine.detail

import android.content.Context
import android.view.View
import app.cachedata.CacheDataManager
import app.cachedata.UserManager
import app.common.NotificationPermissionChecker
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.LoadingDialog
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.ui.CommonDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.star.R
import com.aldano.star.databinding.ActivitySettingBinding
import com.aldano.star.dialog.AppUpdateDialog
import com.aldano.star.main.webview.WebActivity

/**
 * 设置
 */
class SettingActivity : BaseActivity() {

    private val binding by bindActivity<ActivitySettingBinding>()
    /**
     * Lazy, so the hint dialog is only built the first time a tap finds notifications already
     * enabled.
     */
    private val notifyOffHintDialog by lazy { NotifyOffHintDialog.create(this) }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Checked only here in initView, so logging in or out while this screen stays open does
        // not change the row's visibility.
        refreshAccountSecurityVisibility()
        // Shows the cache size once at startup; only refreshCacheData updates it after that.
        binding.tvCacheData.text = CacheDataManager.getTotalCacheSize(this)
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than in initView, so the label reflects a permission the
        // user changed in the system prompt or settings and then came back from.
        refreshNotifyState()
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setTitle("设置")
            .setDividerVisible(false)
            .createTitleBar()
    }

    // 点击事件
    private fun setClickListeners() {
        // 账号安全
        binding.rlAccountSecurity.setThrottledClickListener { AccountSecurityActivity.start(this) }
        // 通知权限
        binding.layoutNotify.setThrottledClickListener {
            // When notifications are on, a tap shows the hint dialog instead of a permission
            // request; when they are off, it asks for the permission. The label is not refreshed
            // here and changes only on the next resume.
            if (NotificationPermissionChecker.isNotificationEnabled(this)) {
                notifyOffHintDialog.showIfNotShowing()
            } else {
                NotificationPermissionChecker.requestNotificationPermission(this)
            }
        }
        // 清除缓存
        binding.clStorageSpaceManagement.setThrottledClickListener {
            // Nothing is cleared until the user presses the dialog's right button, which
            // ClearCacheCallback handles.
            CommonDialog(this).setMessage("是否清除所有缓存？")
                .setCallback(ClearCacheCallback(this))
                .show()
        }
        // 用户服务协议
        binding.rlUserAgreement.setThrottledClickListener {
            WebActivity.start(this, true, AppContext.getString(R.string.user_agreement), "http://private-bbs.example/agreement.html")
        }
        // 隐私政策
        binding.rlPrivacyPolicy.setThrottledClickListener {
            WebActivity.start(this, true, AppContext.getString(R.string.privacy_policy), "http://private-bbs.example/privacy.html")
        }
        // 第三方信息共享清单
        binding.rlOtherInformationSharingList.setThrottledClickListener {
            WebActivity.start(this, true, AppContext.getString(R.string.other_information_sharing_list), "http://private-bbs.example/commontable.html")
        }
        // 检查更新
        binding.rlCheckUpdates.setThrottledClickListener {
            // 显示升级弹窗
            AppUpdateDialog.checkUpdate(this, supportFragmentManager, this, true, true)
        }
        // 关于我们
        binding.rlAboutUs.setThrottledClickListener { AboutUsActivity.start(this) }
    }

    // 根据登录状态刷新账号安全相关视图
    private fun refreshAccountSecurityVisibility() {
        binding.rlAccountSecurity.visibility = if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
    }

    // 显示通知权限状态
    private fun refreshNotifyState() {
        if (NotificationPermissionChecker.isNotificationEnabled(this)) {
            binding.tvNotifyState.text = getString(R.string.push_notify_state_yes)
            binding.tvNotifyInfo.visibility = View.GONE
        } else {
            binding.tvNotifyState.text = getString(R.string.push_notify_state_no)
            binding.tvNotifyInfo.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * If no activity can be resolved from the context, including a null context, nothing is
         * started.
         */
        fun start(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, SettingActivity::class.java)
            }
        }
    }

    /**
     * Nested class that holds the activity explicitly. It can call the outer class's private
     * refreshCacheData because Kotlin lets nested classes reach private members of their enclosing
     * class.
     */
    class ClearCacheCallback(private val activity: SettingActivity) : CommonDialog.DialogCallback() {

        override fun onRight() {
            CacheDataManager.clearAllCache(activity)
            LoadingDialog.showMessage(activity, "清除缓存中...")
            // Waits a fixed 1000 ms before reading the size again. The posted runnable keeps a
            // reference to the activity until it runs.
            ThreadUtils.getMainHandler().postDelayed({ activity.refreshCacheData() }, 1000L)
        }
    }

    private fun refreshCacheData() {
        // Hides the loading message shown in onRight before putting the recomputed size in the
        // text view.
        LoadingDialog.dismissAsync()
        binding.tvCacheData.text = CacheDataManager.getTotalCacheSize(this)
    }
}
