/*
 * Coin summary with day_coin_info entries; its limits, sums and totals are all nullable strings.
 */
package com.aldano.star.bean

data class CoinInfoBean(
    val day_coin_info: List<DayCoinInfoItemBean>?,
    val user_coin_limit: String?,
    val active_coin_limit: String?,
    val user_active_coin_sum: String?,
    val user_coin_total: String?,
    val day_coin_sum: String?
)
