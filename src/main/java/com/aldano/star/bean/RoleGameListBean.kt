package com.aldano.star.bean

/**
 * 有角色的游戏
 */
data class RoleGameListBean(
    val icon: String?
)
