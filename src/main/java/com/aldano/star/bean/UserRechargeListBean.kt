package com.aldano.star.bean

/**
 * 充值记录
 */
data class UserRechargeListBean(
    val order_id: String?,
    val goods_name: String?,
    val amount: String?,
    val status_name: String?,
    val pay_time: String?,
    val role_desc: String?
)
