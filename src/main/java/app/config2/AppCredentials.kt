/*
 * Holds compile-time constants for push, sharing and file-provider setup. Because they are const
 * vals, their values are inlined at each use site, so changing one means recompiling every caller.
 */
package app.config2

object AppCredentials {
    const val pushAppKey = "YOUR_PUSH_APP_KEY"

    const val pushAppSecret = "YOUR_PUSH_APP_SECRET"

    const val umengAppKey = "YOUR_UMENG_APP_KEY"

    const val fileProviderAuthority = "com.aldano.star.fileprovider"

    const val qqAppId = "YOUR_QQ_APP_ID"

    const val qqAppKey = "YOUR_QQ_APP_KEY"

    const val wxAppId = "YOUR_WX_APP_ID"

    const val shareAppSecret = "YOUR_SHARE_APP_SECRET"

    const val defaultEmpty = ""

    const val sdkAppId = 0
}
