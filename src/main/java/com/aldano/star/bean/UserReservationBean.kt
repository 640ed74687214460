package com.aldano.star.bean

/**
 * 我的预约：已上线和预约中的游戏
 */
data class UserReservationBean(
    val release_game_list: List<UserReservationGameListBean>?,
    val reservation_game_list: List<UserReservationGameListBean>?
)
