package com.aldano.star.bean

/**
 * 兑换/购买结果
 */
data class ShopExchangeBean(
    val redeem_code: List<String>?
)
