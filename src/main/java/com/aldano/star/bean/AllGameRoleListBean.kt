package com.aldano.star.bean

/**
 * One game with all of the user's roles in it.
 */
data class AllGameRoleListBean(
    val game_name: String?,
    val role_num: Int?,
    val roles: List<SingleGameRoleBean>?
)
