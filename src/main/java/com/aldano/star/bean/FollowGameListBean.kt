package com.aldano.star.bean

/**
 * auth_is_follow: 0 未关注, 1 已关注; flipped locally after a follow change.
 */
data class FollowGameListBean(
    val gid: String?,
    val game_name: String?,
    val icon: String?,
    val labels: List<GameListLabelsBean>?,
    var auth_is_follow: Int?
)
