package com.aldano.star.bean

/**
 * One entry of CoinInfoBean.day_coin_info: the coins of one task type today.
 */
data class DayCoinInfoItemBean(
    val type: Int?,
    val coin: Int?
)
