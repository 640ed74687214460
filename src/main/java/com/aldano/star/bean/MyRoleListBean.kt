package com.aldano.star.bean

/**
 * 当前使用的游戏角色
 */
data class MyRoleListBean(
    val id: String?,
    val gid: String?,
    val icon: String?,
    val sid: String?,
    val server_name: String?,
    val role_id: String?,
    val role_name: String?,
    val level: String?
)
