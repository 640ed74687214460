package com.aldano.star.bean

/**
 * is_current_use and is_bind: 1 yes, 0 no.
 */
data class GameRolesBean(
    val user_game_role_id: String?,
    val gid: String?,
    val game_key: String?,
    val icon: String?,
    val role_id: String?,
    val role_name: String?,
    val role_level: String?,
    val server_id: String?,
    val server_name: String?,
    val os_name: String?,
    val is_current_use: Int?,
    val is_bind: Int?
)
