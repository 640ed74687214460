package com.aldano.star.bean

/**
 * 下单结果，带所选支付方式的参数
 */
data class RechargeCreateOrderBean(
    val order_id: String?,
    val wechat: RechargeCreateOrderWXPayBean?,
    val alipay: RechargeCreateOrderALPayBean?
)
