package com.aldano.star.bean

/**
 * A role row of the role selector, built by GameRoleConvertBean from GameRolesBean. The selection
 * flags change when the user switches role.
 */
data class GameRoleDialogItemEntity(
    var is_current_use: Int,
    var is_bind: Int,
    val user_game_role_id: String,
    val icon: String,
    val gid: String,
    val game_key: String,
    val role_id: String,
    val role_level: String,
    val role_name: String,
    val server_id: String,
    val server_name: String,
    var isSelector: Boolean,
    val os_name: String
)
