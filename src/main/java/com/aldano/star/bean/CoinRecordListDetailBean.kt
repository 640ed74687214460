package com.aldano.star.bean

/**
 * redeem_code holds the order's redeem codes; only the first is shown.
 */
data class CoinRecordListDetailBean(
    val order_id: String?,
    val goods_name: String?,
    val price: String?,
    val time_text: String?,
    val order_status: String?,
    val redeem_code: List<String>?
)
