/*
 * Account-deletion screen: it sets up a title bar and white status bar, opens the deletion
 * agreement in a web page, and sends a deletion request only once the agreement checkbox is
 * ticked. On success the user is logged out locally and the screen closes. On failure the server's
 * error message is shown as a toast. The binding is created lazily, so the content view is set the
 * first time a view is read from it.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.databinding.ActivityUserDestoryBinding
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.old.api.API_User
import com.aldano.star.old.ui.webview.WebActivity

class UserDestroyActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            // The context is resolved to an activity first; if none is found, nothing is started.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(activity, UserDestroyActivity::class.java)
            }
        }
    }

    // Inflated on first access; also sets the activity's content view.
    private val binding by lazy {
        ActivityUserDestoryBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("账号注销").builder()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(false)
            .init()
        binding.tvDestroyAgreement.setOnClickListener {
            WebActivity.startActivity(
                this,
                true,
                getString(R.string.user_destroy_agreement_title),
                API_User.ins().getUserDestroy()
            )
        }
        binding.btnDestroyApply.setOnClickListener {
            userDestroy()
        }
    }

    private fun userDestroy() {
        // The request is never sent while the box is unticked; the user gets a toast instead.
        if(!binding.cbDestroyAgreement.isChecked){
            AppToast.showShortSafe("请先同意账号注销协议")
            return
        }
        // The transformer is given this activity so the request is composed with this screen.
        AppModule.service.userDestroy()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    Log.d("TAG_DESTROY", "onSuccess: $response")
                    // The local logout runs before finish, so the session is gone by the time the
                    // screen closes.
                    UserInfoManager.logout()
                    finish()
                }

                override fun onFailure(e: ApiException?) {
                    Log.d("TAG_DESTROY", "onFailure: ${e?.errorMessage}")
                    // A null exception or null message falls back to an empty toast text.
                    AppToast.showShortSafe(e?.errorMessage ?: "")

                }
            })
    }
}
