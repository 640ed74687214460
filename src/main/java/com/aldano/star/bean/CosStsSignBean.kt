package com.aldano.star.bean

/**
 * Temporary upload credentials for the object storage, with the bucket, region and directory to
 * upload into. startTime and expiredTime are in seconds.
 */
data class CosStsSignBean(
    val credentials: Credentials?,
    val startTime: Long?,
    val expiredTime: Long?,
    val bucket: String?,
    val region: String?,
    val dir: String?
) {
    data class Credentials(
        val tmpSecretId: String?,
        val tmpSecretKey: String?,
        val sessionToken: String?
    )
}
