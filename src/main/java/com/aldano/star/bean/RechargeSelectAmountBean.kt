package com.aldano.star.bean

/**
 * 充值档位
 */
data class RechargeSelectAmountBean(
    val goods_id: String?,
    val gid: String?,
    val goods_name: String?,
    val goods_img: String?,
    val current_price: String?,
    val coupon_num: String?,
    val buy_goods_num: Int?,
    val is_give_game_coin: Int?,
    val give_game_coin: Int?,
    val give_game_coin_img: String?,
    val give_game_coin_name: String?
)
