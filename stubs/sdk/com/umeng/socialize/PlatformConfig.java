// Stand-in for UMeng's PlatformConfig: the app ids the app registers at start-up. Only the WeChat
// app id is kept; WXCallbackActivity needs it to hand WeChat's replies to the app.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;

    private PlatformConfig() {
    }

    public static void setFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    /** The WeChat app id given to setWeixin, or null. */
    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
