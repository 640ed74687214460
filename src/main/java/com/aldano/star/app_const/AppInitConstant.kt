/*
 * Keeps IDs and keys for Bugly, Umeng push, QQ and WeChat as plain vars, so other code can
 * reassign them at runtime.
 */
package com.aldano.star.app_const

object AppInitConstant {

    /**
     * bugly
     */
    var BUGLY_APP_ID_DEBUG = ""
    var BUGLY_APP_ID_RELEASE = ""

    /**
     * UMeng AppKey
     */
    var UMENG_APPKEY = "YOUR_UMENG_APPKEY"

    /**
     * 友盟推送授名
     */
    var UMENG_PUSH_SCR = ""


    /**
     * Provider authority string under the app's own package name.
     */
    var UMENG_PROVIDER = "com.aldano.star.fileprovider"

    /**
     * 友盟qq
     */
    var UMENG_QQ_APPID = "YOUR_QQ_APPID"
    var UMENG_QQ_APPKEY = "YOUR_QQ_APPKEY"


    /**
     * 友盟微信
     */
    var UMENG_WX_APPID = "YOUR_WX_APPID"
    var UMENG_WX_APPKEY = "YOUR_WX_APPKEY"


}
