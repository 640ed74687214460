package com.aldano.star.bean

/**
 * 可充值的游戏
 */
data class RechargeSelectGameBean(
    val gid: String?,
    val game_name: String?,
    val recharge_img: String?
)
