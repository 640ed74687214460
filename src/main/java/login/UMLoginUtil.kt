/*
 * Runs a QQ or WeChat login through the UMeng social SDK and turns its callbacks into calls on a
 * ThirdLoginCallback. login first sets a share config on the given UMShareAPI and then requests
 * platform info. An anonymous listener reads tokens from the returned map and forwards them with a
 * fixed source tag, while errors and cancellations become messages.
 */
package login

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import app.network.ToastUtils2

object UMLoginUtil {
    const val TAG = "UMLoginUtil"

    fun login(umLogin: UMShareAPI, activity: Activity, platform: SHARE_MEDIA, thirdCallBack: ThirdLoginCallback) {
        // The config is set on the passed UMShareAPI before getPlatformInfo, so the
        // auth-on-user-info flag is in place when the request starts.
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        umLogin.setShareConfig(config)

        umLogin.getPlatformInfo(activity, platform,(object : UMAuthListener {

            override fun onStart(platform: SHARE_MEDIA?) {
                LogUtils.d(TAG,"onStart--"+platform)
            }

            // Only QQ and WEIXIN are handled; any other platform, or a null data map, ends here
            // with no callback and no message.
            override fun onComplete(platform: SHARE_MEDIA?, i: Int, data: Map<String, String>?) {
                LogUtils.d(TAG,"top onComplete"+platform)
                if (data != null) {
                    when (platform) {
                        SHARE_MEDIA.QQ -> {
                            LogUtils.d(TAG,"onComplete"+platform)
                            val accessToken = data["accessToken"]
                            val openid = data["openid"]
                            // Both values must be non-blank; a missing key gives null, which also
                            // fails this check and leads to a toast instead of a login.
                            if (!accessToken.isNullOrBlank() && !openid.isNullOrBlank()) {
                                thirdCallBack.loginWithQq("qq", accessToken, openid)
                            } else {
                                // This failure path shows a toast directly, while errors and
                                // cancels go through thirdCallBack.showMessage.
                                ToastUtils2.showToast("QQ登录出现异常，请重试!")
                            }
                        }
                        SHARE_MEDIA.WEIXIN -> {
                            LogUtils.d(TAG,"onComplete"+platform)
                            val accessToken = data["accessToken"]
                            val openid = data["openid"]
                            val unionid = data["unionid"]
                            // WeChat also needs a non-blank unionid, so a map with only an
                            // accessToken and openid is rejected.
                            if (!accessToken.isNullOrBlank() && !openid.isNullOrBlank()
                                && !unionid.isNullOrBlank()
                            ) {
                                thirdCallBack.loginWithWechat("wechat", accessToken, openid, unionid)
                            } else {
                                ToastUtils2.showToast("微信登录出现异常，请重试!")
                            }
                        }
                        else -> {
                        }
                    }
                }
            }

            // The throwable and code are not used; only the platform picks the message, with a
            // generic text for any other or null platform.
            override fun onError(platform: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
                when (platform) {
                    SHARE_MEDIA.QQ -> thirdCallBack.showMessage("QQ登录出现异常")
                    SHARE_MEDIA.WEIXIN -> thirdCallBack.showMessage("微信登录出现异常")
                    else ->{
                        thirdCallBack.showMessage("登录出现异常")
                    }
                }
            }

            // Cancellation is reported as a message, never as a login call.
            override fun onCancel(platform: SHARE_MEDIA?, i: Int) {
                when (platform) {
                    SHARE_MEDIA.QQ -> thirdCallBack.showMessage("QQ登录已取消")
                    SHARE_MEDIA.WEIXIN -> thirdCallBack.showMessage("微信登录已取消")
                    else -> {
                        thirdCallBack.showMessage("操作已取消")
                    }
                }
            }

        } as UMAuthListener))
    }
}
