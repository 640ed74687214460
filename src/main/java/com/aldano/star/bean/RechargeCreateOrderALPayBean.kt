package com.aldano.star.bean

/**
 * 支付宝下单参数
 */
data class RechargeCreateOrderALPayBean(
    val paySign: String?,
    val payKey: String?
)
