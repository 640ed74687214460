/*
 * Account deactivation screen. The user must tick the agreement checkbox before the apply button
 * sends the userDestroy request. That request passes through an Rx transformer built with this
 * activity. On success the app logs out locally and closes the page, and any error shows its
 * message as a toast.
 */
package com.aldano.star.main.mine.detail

import android.content.Context
import app.cachedata.UserManager
import app.common.setThrottledClickListener
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.databinding.ActivityUserDestoryBinding
import com.aldano.star.main.webview.WebActivity

/**
 * 账号注销页面
 */
class UserDestroyActivity : BaseActivity() {

    private val binding by bindActivity<ActivityUserDestoryBinding>()

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // 注销协议
        binding.tvDestroyAgreement.setThrottledClickListener {
            WebActivity.start(this, true, getString(R.string.user_destroy_agreement_title), "http://private-bbs.example/cancel.html")
        }
        // 注销申请
        binding.btnDestroyApply.setThrottledClickListener { requestAccountDestroy() }
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setTitle("账号注销").createTitleBar()
    }

    // request account destroy
    private fun requestAccountDestroy() {
        // Stops here with a toast if the agreement is unchecked, so no request is sent.
        if (!binding.cbDestroyAgreement.isChecked) {
            ToastUtils2.showToast("请先同意账号注销协议")
            return
        }
        val service = ApiManager.service.userDestroy()
        service.compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onResponse(response: BaseResponse<Any?>?) {
                    // Calls the base observer's handling first, then toasts whatever msg the
                    // response carries.
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(body: Any?) {
                    // Clears the local login state before closing, so the screen behind this one
                    // no longer sees a logged-in user.
                    UserManager.onLogout()
                    finish()
                }

                override fun onError(e: ApiException?) {
                    // Shows the exception's errorMessage; the screen stays open so the user can
                    // try again.
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    companion object {

        fun start(context: Context?) {
            // As in SettingActivity.start, nothing happens when the context cannot be resolved to
            // an activity.
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, UserDestroyActivity::class.java)
            }
        }
    }
}
