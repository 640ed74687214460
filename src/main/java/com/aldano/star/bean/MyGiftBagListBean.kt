package com.aldano.star.bean

/**
 * 我的礼包列表项
 */
data class MyGiftBagListBean(
    val game_icon: String?,
    val game_name: String?,
    val name: String?,
    val type: Int?,//1=兑换码
    val receive_code: String?,
    val use_model: String?,
    val coin: String?,
    val pay_time_str: String?,
    val end_time: String?,
    val is_expire: Int?
)
