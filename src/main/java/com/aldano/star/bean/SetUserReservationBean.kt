package com.aldano.star.bean

/**
 * 预约结果
 */
data class SetUserReservationBean(
    val is_reservation: String?
)
