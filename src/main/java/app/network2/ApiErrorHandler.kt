/*
 * Implements RetrofitProxy by giving out a new CommonParams interceptor on each read of
 * interceptor and by reacting to ApiException codes. Code 1007 shows the server message, logs out
 * and opens the login screen from the top activity, while 10000 only logs out. Every path returns
 * false.
 */
package app.network2

import app.cachedata.UserManager
import app.common.JumpRouter
import app.network.RetrofitProxy
import app.network.ToastUtils2
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.network.responseHandle.ApiException
import okhttp3.Interceptor

/**
 * Supplies the common-parameter interceptor and reacts to API error codes.
 */
class ApiErrorHandler : RetrofitProxy {
  override val interceptor: Interceptor?
    get() {
    return CommonParams()
  }

  override fun onApiException(apiException: Exception): Boolean {
    if (apiException is ApiException) {
      val e = apiException as ApiException
      when (e.errorCode) {
        1007 -> {
          ToastUtils2.showToast(e.errorMessage)
          UserManager.onLogout()
          JumpRouter.jumpToLogin(ActivityUtils.getTopActivity())
        }
        10000 -> {
          UserManager.onLogout()
        }
      }
      return false
    }
    return false
  }
}
