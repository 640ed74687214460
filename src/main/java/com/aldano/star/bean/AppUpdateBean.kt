package com.aldano.star.bean

/**
 * force_update is a "1"/"0" flag string.
 */
data class AppUpdateBean(
    val version_code: Int?,
    val version_name: String?,
    val intro: String?,
    val download_url: String?,
    val force_update: String?
)
