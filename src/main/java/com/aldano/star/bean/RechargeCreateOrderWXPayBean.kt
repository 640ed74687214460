package com.aldano.star.bean

/**
 * 微信下单参数
 */
data class RechargeCreateOrderWXPayBean(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val payPackage: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
)
