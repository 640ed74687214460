package com.aldano.star.bean

/**
 * 某个游戏下的一个角色
 */
data class SingleGameRoleBean(
    val pic: String?,
    val icon: String?,
    val role_id: String?,
    val role_name: String?,
    val role_level: String?,
    val os_name: String?,
    val server_name: String?,
    val online_time: String?,
    val last_login_time: String?
)
