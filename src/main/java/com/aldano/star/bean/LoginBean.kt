package com.aldano.star.bean

/**
 * user_sign signs the user in to messaging.
 */
data class LoginBean(
    val uid: String?,
    val token: String?,
    val user_sign: String?
)
