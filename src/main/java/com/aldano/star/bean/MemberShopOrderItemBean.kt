package com.aldano.star.bean

/**
 * 会员商城订单列表项
 */
data class MemberShopOrderItemBean(
    val order_id: String?,
    val game_name: String?,
    val goods_name: String?,
    val goods_img: String?,
    val num: Int?,
    val amount: String?,
    val status_name: String?,
    val create_time_text: String?,
    val server_name: String?,
    val role_name: String?,
    val redeem_code: List<String>?
)
