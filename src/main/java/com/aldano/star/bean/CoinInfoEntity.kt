package com.aldano.star.bean

/**
 * 星币信息，由 CoinInfoConvertBean 从 CoinInfoBean 转换而来
 */
data class CoinInfoEntity(
    val dayCoinInfo: List<DayCoinInfoItemEntity>,
    val userCoinLimit: String,
    val activeCoinLimit: String,
    val userActiveCoinSum: String
)
