/*
 * Holds two nullable counts, one of unread replies and one of unread likes.
 */
package com.aldano.star.bean

data class HomeMessageBean(
    val unread_reply_num: Int?,
    val unread_like_num: Int?
)
