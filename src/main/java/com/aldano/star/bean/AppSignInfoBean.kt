package com.aldano.star.bean

/**
 * 签到信息：累计签到天数和连续签到天数
 */
data class AppSignInfoBean(
    val sign_total: Int?,
    val sign_continue_total: Int?
)
