package com.aldano.star.bean

/**
 * A game's customer service entry: its name and picture, and the help-desk settings used to open
 * it (app_key, domain, android_app_id, inlet).
 */
data class GameCustomerServiceListBean(
    val name: String?,
    val img: String?,
    val app_key: String?,
    val domain: String?,
    val android_app_id: String?,
    val inlet: String?
)
