/*
 * Launch screen that checks privacy consent, starts the device-activation and token-refresh
 * requests, then opens MainActivity after a fixed delay. initView reads an optional "id" query
 * parameter from the launch URI, then either shows the privacy dialog or goes straight to
 * startAPP. Accepting the dialog records consent and runs lazy SDK setup before startAPP.
 * Cancelling finishes the activity. The two network calls run asynchronously, and navigation does
 * not wait for them.
 */
package com.aldano.star.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.activity.BaseActivity
import app.rx.RxTransformers
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.bean.ActiveDevicesBean
import com.aldano.star.bean.LoginBean
import com.aldano.star.http.AppModule
import com.aldano.star.manager.AppInitManager
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.old.api.API_User
import com.aldano.star.old.net.StringResponseCallback
import com.aldano.star.old.utils.DialogUtils
import com.aldano.star.old.utils.UMUpLog
import com.aldano.star.utils.AppDeviceContext
import com.aldano.star.utils.AppHelperContext

class SplashActivity: BaseActivity() {

    /**
     * Passed to getRefreshToken as the request tag.
     */
    private val TAG = "SplashActivity"
    private var dynamicID : String? = null
    /**
     * Delay in milliseconds before navigating, so the splash shows for one second.
     */
    private val MAX_TIMEOUT = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root instance started by a launcher MAIN intent finishes at once, so tapping the
        // icon while the task exists doesn't stack another splash on top.
        if (!this.isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun initView() {
        val data = intent.data
        if(data != null){
            // dynamicID stays null when the intent has no data URI or no "id" parameter.
            dynamicID = data.getQueryParameter("id")
        }

        // On acceptance, consent is saved first, then initLazySDK runs, then startAPP, because SDK
        // setup depends on recorded consent.
        if(AppHelperContext.getUserPrivacy()==false) {
            DialogUtils.privacyDialog(this@SplashActivity, false, object : DialogUtils.PrivacyBtCallBack {
                    override fun confirm() {
                        AppHelperContext.setUserPrivacy(true)
                        AppInitManager.initLazySDK()
                        startAPP()
                    }

                override fun cancel() {
                    if (!this@SplashActivity.isFinishing) {
                        finish()
                    }
                }
            })
        }else {
            // Consent already stored, so the dialog is skipped; initLazySDK is not called on this
            // path here.
            startAPP()
        }
    }

    private fun startAPP() {
        UMUpLog.upLog(this, "startAPP")
        // Both requests are fired without waiting, and skipActivity only schedules navigation, so
        // these three calls finish immediately in order.
        activeDevices()//激活设备
        refreshToken()
        skipActivity()
    }

    /**
     * 激活设备
     */
    // 上报设备信息（IMEI/AndroidID/OAID），获取激活的deviceID
    private fun activeDevices() {
        // All three identifiers are sent unchanged to the activation endpoint.
        val deviceIMEI = AppDeviceContext.getDeviceIMEI();
        val deviceAndroidID = AppDeviceContext.getDeviceAndroidID();
        val deviceOAID = AppDeviceContext.getDeviceOAID();

        LogUtils.dTag("hss","激活设备")
        AppModule.service.activeDevices(deviceIMEI, deviceAndroidID, deviceOAID)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : BaseObserver<ActiveDevicesBean?>() {
                override fun onSuccess(response: ActiveDevicesBean?) {
                    if (response != null) {
                        // The server's mid becomes the service device ID; a null response or a
                        // failure leaves the stored ID unchanged.
                        AppDeviceContext.setServiceDeviceID(response.mid)
                    }
                }

                override fun onFailure(e: ApiException) {}
            })
    }

    private fun refreshToken() {
        // Runs only when a non-empty user ID is stored.
        if (UserInfoManager.isLogin()) {
            API_User.ins().getRefreshToken(TAG, object : StringResponseCallback() {
                override fun onStringResponse(
                    result: String?,
                    errCode: Int,
                    errMsg: String,
                    id: Int,
                    formCache: Boolean
                ): Boolean {
                    // With a non-empty result and errCode 200, the token is replaced, but a null
                    // token keeps the old one. With errCode 10000, all local user data is cleared.
                    // Any other code does nothing.
                    if (!TextUtils.isEmpty(result) && errCode == 200) {
                        val loginBean = GsonUtils.fromJson<LoginBean>(result, LoginBean::class.java)
                        val token = loginBean.token
                        if (token != null) {
                            UserInfoManager.setUserToken(token)
                        }
                    } else if (errCode == 10000) {
                        UserInfoManager.logout()
                    }
                    return false
                }
            })
        }
    }

    private fun skipActivity() {
        // Fires once after MAX_TIMEOUT, whether or not the requests have completed.
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.startActivity(this@SplashActivity)
            finish()
        }, MAX_TIMEOUT)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed so the user can't leave during the delay. Other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
