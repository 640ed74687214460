/*
 * Follow-check reply holding is_follow as a nullable Int.
 */
package com.aldano.star.bean

data class CheckIsFollowBean(
    val is_follow: Int?
)
