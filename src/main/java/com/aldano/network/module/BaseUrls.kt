package com.aldano.network.module

/**
 * @Description 接口IP地址配置
 */
object BaseUrls {

    var betaBaseUrl = "http://beta-api.example/"// Beta URL
    var prodBaseUrl = "https://api.example/" // Prod URL

    enum class OptMode { BETA_MODE, PROD_MODE }

    /**
     * 当前的运行模式
     */
    @JvmStatic
    var optMode: OptMode = OptMode.BETA_MODE

    /**
     * Resolved on every read, so later changes to optMode or the URLs take effect.
     */
    val currentBaseUrl: String
        @JvmStatic
        get() = when (optMode) {
            OptMode.BETA_MODE -> betaBaseUrl
            OptMode.PROD_MODE -> prodBaseUrl
        }
}
