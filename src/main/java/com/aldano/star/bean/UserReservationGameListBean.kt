package com.aldano.star.bean

/**
 * 预约的游戏
 */
data class UserReservationGameListBean(
    val gid: String?,
    val game_name: String?,
    val icon: String?,
    val label: List<GameListLabelsBean>?,
    val release_time: String?,
    val reservation_time: String?,
    val is_auto_xz: String?
)
