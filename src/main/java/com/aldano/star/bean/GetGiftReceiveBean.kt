package com.aldano.star.bean

/**
 * The code of a received gift and when it expires.
 */
data class GetGiftReceiveBean(
    val code: String?,
    val end_time: String?
)
