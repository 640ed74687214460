package config

import app.settings.AppSettings

/**
 * 服务器下发的功能开关
 */
object FeatureConfig {
    /**
     * 是否显示优惠券（is_show_coupon）
     */
    fun isCouponEnabled(): Boolean = AppSettings.logEnabled

    /**
     * 是否开启安卓下载（is_open_xz_android）
     */
    fun isDownloadEnabled(): Boolean = AppSettings.cacheEnabled
}
