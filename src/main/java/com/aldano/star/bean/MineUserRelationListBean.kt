package com.aldano.star.bean

/**
 * 粉丝/关注/好友列表项。auth_is_follow is var because follow toggles update it in place.
 */
data class MineUserRelationListBean(
    val uid: String?,
    val nickname: String?,
    val headimage: String?,
    val personal_signature: String?,
    var auth_is_follow: Int?,
    val is_mutual: Int?
)
