package com.aldano.network.module

/**
 * @Description 接口IP地址配置
 */
object BaseUrls {

    /**
     * The setting that points the app at its API server (on this machine, the stand-in in
     * stubs/server): the system property `star.api.baseUrl`, else the environment variable
     * `STAR_API_BASE_URL`. When set, it is the beta and the prod URL alike; a missing trailing "/"
     * is added. Read once, when this object is first used.
     */
    const val BASE_URL_PROPERTY = "star.api.baseUrl"
    const val BASE_URL_ENV = "STAR_API_BASE_URL"

    private val configuredBaseUrl: String? =
        (System.getProperty(BASE_URL_PROPERTY) ?: System.getenv(BASE_URL_ENV))
            ?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { if (it.endsWith("/")) it else "$it/" }

    var betaBaseUrl = configuredBaseUrl ?: "http://beta-api.example/"// Beta URL
    var prodBaseUrl = configuredBaseUrl ?: "https://api.example/" // Prod URL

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

    /**
     * The base URL that the old request helpers (com.aldano.star.old.api) put before their paths:
     * currentBaseUrl, read on every call.
     */
    @JvmStatic
    fun getEndpointApi(): String = currentBaseUrl

    /**
     * An image address as it is loaded: a full URL as given, a path relative to currentBaseUrl.
     */
    @JvmStatic
    fun getImageUrl(url: String?): String? =
        if (url.isNullOrEmpty() || url.contains("://")) url else currentBaseUrl + url.removePrefix("/")
}
