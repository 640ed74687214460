/*
 * Gives the network layer its error handling and its common-parameter interceptor through
 * RetrofitProxy. In error, an ApiException with error code 1007 is treated as a lost login: it
 * shows the server message, logs the user out and opens LoginActivity over the current activity.
 */
package com.aldano.star.http

import com.aldano.common.utils.ActivityStackManager
import com.aldano.network.AppToast
import com.aldano.network.RetrofitProxy
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.main.login.LoginActivity

import okhttp3.Interceptor

class AppRetrofitProxy : RetrofitProxy {
    override fun error(apiException: Exception): Boolean {
        if (apiException is ApiException) {
            if (apiException.errorCode == 1007) {
                //提示去登录
                AppToast.showShortSafe(apiException.errorMessage)
                UserInfoManager.logout()
                LoginActivity.start(ActivityStackManager.getInstance().currentActivity())
                // Only that case returns true; any other exception or error code falls through and
                // returns false.
                return true
            }
        }
        return false;
    }

    override fun createCommonParamsInterceptor(): Interceptor {
        return CommonParamsInterceptor();
    }
}
