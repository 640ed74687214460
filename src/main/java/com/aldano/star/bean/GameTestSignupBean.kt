/*
 * Server reply on a test signup, holding a reservation flag and a signup status as nullable
 * numbers.
 */
package com.aldano.star.bean

data class GameTestSignupBean(
    val is_reservation: Int?,
    val signup_status: Int?
)
