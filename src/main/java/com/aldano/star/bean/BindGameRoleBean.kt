package com.aldano.star.bean

/**
 * id is the user_game_role_id of the newly bound role.
 */
data class BindGameRoleBean(
    val id: String?
)
