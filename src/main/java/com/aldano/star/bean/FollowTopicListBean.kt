package com.aldano.star.bean

/**
 * auth_is_follow: 0 未关注, 1 已关注; flipped locally after a follow change.
 */
data class FollowTopicListBean(
    val id: String?,
    val title: String?,
    val image: String?,
    var auth_is_follow: Int?
)
