package com.aldano.star.bean

/**
 * level is the member's role in the group; members come sorted by it.
 */
data class GroupMemberListBean(
    val uid: String?,
    val nickname: String?,
    val headimage: String?,
    val level: Int?
)
