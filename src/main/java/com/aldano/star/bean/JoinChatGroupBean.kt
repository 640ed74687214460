/*
 * Holds a single nullable group id for a chat group join reply.
 */
package com.aldano.star.bean

data class JoinChatGroupBean(
    val group_id: String?
)
