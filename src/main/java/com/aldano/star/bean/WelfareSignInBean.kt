package com.aldano.star.bean

/**
 * 一周签到中的一天
 */
data class WelfareSignInBean(
    val week: String?,
    val coin: String?,
    val is_today: String?,
    val is_sign: String?
)
