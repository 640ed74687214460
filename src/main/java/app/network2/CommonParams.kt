/*
 * Builds the key-value map that the CommonParamInterceptor base attaches to requests. The map
 * describes the device, the app build, the channel, the screen and the network, plus the user
 * session when someone is logged in. getParams rebuilds the map on every call, so values such as
 * the network type and the token are read fresh for each request.
 */
package app.network2

import android.os.Build
import app.cachedata.UserManager
import app.common.AppPrefs
import app.common.DisplayFormatter
import app.interceptor.CommonParamInterceptor
import app.network.NetworkManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.tencent.smtt.sdk.WebSettings

class CommonParams : CommonParamInterceptor() {
  override fun getParams(): Map<String, String> {
    return buildCommonParams()
  }

  /**
   * Logged out, the token and uid keys are absent rather than empty. lng and lat are always sent
   * as empty strings, and channel and subchannel carry the same DisplayFormatter value.
   */
  fun buildCommonParams(): Map<String, String> {
    val params: MutableMap<String, String> = HashMap<String, String>()
    params.put(DEVICE_NAME, AppPrefs.getDeviceModel())
    params.put(DEVICE_OS, Build.VERSION.RELEASE)
    params.put(BUNDLE_ID, AppUtils.getAppPackageName())
    params.put(VERSION_NAME, AppUtils.getAppVersionName())
    params.put(VERSION_CODE, AppUtils.getAppVersionCode().toString())
    params.put(VENDOR, Build.MANUFACTURER)
    params.put(CHANNEL, DisplayFormatter.getChannelOrDefault())
    params.put(SUB_CHANNEL, DisplayFormatter.getChannelOrDefault())
    params.put(REAL_CHANNEL, AppPrefs.getActivityChannelName())
    params.put(OS, OS_CODE)
    params.put(CARRIER_TYPE, PhoneUtils.getPhoneType().toString())
    // Produces width, space, x, space, height, for example "1080 x 2400".
    params.put(SCREEN_PX, ScreenUtils.getScreenWidth().toString() + " x " + ScreenUtils.getScreenHeight().toString())
    params.put(NET_TYPE, getNetworkType())
    params.put(LNG, EMPTY)
    params.put(LAT, EMPTY)
    params.put(MID, AppPrefs.getServiceDeviceId())
    // The user agent comes from the Tencent X5 WebSettings, using the application that
    // NetworkManager holds.
    params.put(USER_AGENT, WebSettings.getDefaultUserAgent(NetworkManager.application))
    if (UserManager.isLoggedIn()) {
      params.put(TOKEN, UserManager.getToken())
      params.put(UID, UserManager.uid)
    }
    return params
  }

  /**
   * Maps the NetworkUtils enum to a label; for example NETWORK_4G gives "4G", NETWORK_NO gives
   * "not_net", and NETWORK_UNKNOWN keeps the initial "unknown".
   */
  fun getNetworkType(): String {
    var netWorkType = "unknown"
    when (NetworkUtils.getNetworkType()) {
      NetworkUtils.NetworkType.NETWORK_ETHERNET -> netWorkType = "ethernet"
      NetworkUtils.NetworkType.NETWORK_WIFI -> netWorkType = "wifi"
      NetworkUtils.NetworkType.NETWORK_5G -> netWorkType = "5G"
      NetworkUtils.NetworkType.NETWORK_4G -> netWorkType = "4G"
      NetworkUtils.NetworkType.NETWORK_3G -> netWorkType = "3G"
      NetworkUtils.NetworkType.NETWORK_2G -> netWorkType = "2G"
      NetworkUtils.NetworkType.NETWORK_NO -> netWorkType = "not_net"
      NetworkUtils.NetworkType.NETWORK_UNKNOWN -> {}
    }
    return netWorkType
  }

  companion object {
    const val DEVICE_NAME = "devicename"
    const val DEVICE_OS = "deviceos"
    const val BUNDLE_ID = "bundleid"
    const val VERSION_NAME = "versionname"
    const val VERSION_CODE = "versioncode"
    const val VENDOR = "vendor"
    const val CHANNEL = "channel"
    const val SUB_CHANNEL = "subchannel"
    const val REAL_CHANNEL = "realchannel"
    const val OS = "os"
    const val CARRIER_TYPE = "carriertype"
    const val SCREEN_PX = "screenpx"
    const val NET_TYPE = "nettype"
    const val LNG = "lng"
    const val LAT = "lat"
    const val MID = "mid"
    /**
     * Unlike the other lower-case keys, this one uses header-style spelling.
     */
    const val USER_AGENT = "User-Agent"
    const val TOKEN = "token"
    const val UID = "uid"
    const val OS_CODE = "1"
    const val EMPTY = ""
  }
}
