/*
 * Collects device, app, network and login details into one string map that addHeader hands to the
 * CommonQueryParameterInterceptor base class. Each call of getAppHttpHeader builds a fresh
 * HashMap, so values such as network type and login state are read again on every call and never
 * cached here. The key names come from the companion constants. Token and uid are added only while
 * UserInfoManager reports a logged-in user. Carrier, network type and user agent are read through
 * ModuleManager.application.
 */
package com.aldano.star.http

import android.os.Build
import android.webkit.WebSettings

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.network.ModuleManager
import com.aldano.network.interceptor.CommonQueryParameterInterceptor
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.old.utils.HeaderUtils
import com.aldano.star.old.utils.NetUtils
import com.aldano.star.old.utils.PhoneInfoUtil
import com.aldano.star.utils.AppDeviceContext
import com.aldano.star.utils.MAppUtils

import java.util.HashMap

/**
 * 添加公共参数
 *
 */
class CommonParamsInterceptor : CommonQueryParameterInterceptor() {
    /**
     * These strings are the map keys used by getAppHttpHeader, and OS_ANDROID is the value it
     * sends under the os key.
     */
    companion object {
        /** 定义默认参数空值 */
        const val DEFAULT_EMPTY_VALUE = ""

        /** token */
        const val HEADER_TOKEN = "token"

        /** uid */
        const val HEADER_UID = "uid"

        /** 渠道 */
        const val HEADER_CHANNEL = "channel"

        /** 子渠道 */
        const val HEADER_SUB_CHANNEL = "subchannel"

        /** 系统 */
        const val HEADER_OS = "os"

        /** 经度 */
        const val HEADER_LONGITUDE = "lng"

        /** 纬度 */
        const val HEADER_LATITUDE = "lat"

        /** 网络类型 */
        const val HEADER_NET_TYPE = "nettype"

        /** 载体类型 */
        const val HEADER_CARRIER_TYPE = "carriertype"

        /** 厂商 */
        const val HEADER_VENDOR = "vendor"

        /** 版本name */
        const val HEADER_VERSION_NAME = "versionname"

        /** 版本code */
        const val HEADER_VERSION_CODE = "versioncode"

        /** 包名 */
        const val HEADER_BUNDLE_ID = "bundleid"

        /** 设备名称 */
        const val HEADER_DEVICE_NAME = "devicename"

        /** 设备系统信息 */
        const val HEADER_DEVICE_OS = "deviceos"

        /** 屏幕宽高 */
        const val HEADER_SCREEN_PIXELS = "screenpx"

        /** 手机唯一标识 */
        const val HEADER_MID = "mid"

        /** UserAgent */
        const val HEADER_USER_AGENT = "User-Agent"

        /** Android 系统 */
        const val OS_ANDROID = "1"
    }

    override fun addHeader(): Map<String, String> {
        // The cast only changes the static type from nullable keys and values to non-null ones;
        // nothing is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        return getAppHttpHeader() as Map<String, String>
    }

    fun getAppHttpHeader(): Map<String?, String?>? {
        val commonParams: MutableMap<String?, String?> = HashMap()
        commonParams[HEADER_DEVICE_NAME] = HeaderUtils.getDevicename()
        commonParams[HEADER_DEVICE_OS] = Build.VERSION.RELEASE
        commonParams[HEADER_BUNDLE_ID] = AppUtils.getAppPackageName()
        commonParams[HEADER_VERSION_NAME] = AppUtils.getAppVersionName()
        // The map holds only strings, so the numeric version code is turned into text, for example
        // 42 becomes "42".
        commonParams[HEADER_VERSION_CODE] = java.lang.String.valueOf(AppUtils.getAppVersionCode())
        commonParams[HEADER_VENDOR] = Build.MANUFACTURER
        commonParams[HEADER_CHANNEL] = MAppUtils.getChannelOrDefault()
        commonParams[HEADER_SUB_CHANNEL] =
            MAppUtils.getChannelOrDefault()
        commonParams[HEADER_OS] = OS_ANDROID
        commonParams[HEADER_CARRIER_TYPE] = PhoneInfoUtil.getProvidersNameCode(
            ModuleManager.application
        )
        // Width and height are joined with " x " between them, so a 1080 by 2400 screen gives
        // "1080 x 2400".
        commonParams[HEADER_SCREEN_PIXELS] =
            ScreenUtils.getScreenWidth().toString() + " x " + ScreenUtils.getScreenHeight()
        commonParams[HEADER_NET_TYPE] = NetUtils.getNetTypeName(ModuleManager.application)
        // Longitude and latitude keys are always present but filled with DEFAULT_EMPTY_VALUE, not
        // read from any location source.
        commonParams[HEADER_LONGITUDE] = DEFAULT_EMPTY_VALUE
        commonParams[HEADER_LATITUDE] = DEFAULT_EMPTY_VALUE
        commonParams[HEADER_MID] = AppDeviceContext.getServiceDeviceID()
        // The system WebView default user-agent string is used as the User-Agent value.
        commonParams[HEADER_USER_AGENT] = WebSettings.getDefaultUserAgent(ModuleManager.application)
        // When no user is logged in, the map carries neither a token key nor a uid key.
        if (UserInfoManager.isLogin()) {
            commonParams[HEADER_TOKEN] = UserInfoManager.getUserToken()
            commonParams[HEADER_UID] = UserInfoManager.getUserID()
        }
        // The return type allows null, but this method always returns the map it built.
        return commonParams
    }
}
