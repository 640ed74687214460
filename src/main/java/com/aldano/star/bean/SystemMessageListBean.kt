/*
 * Carries one system message's text, cover, time, read state and sending user.
 */
package com.aldano.star.bean

data class SystemMessageListBean(
    val cover: String?,
    val content: String?,
    val create_time_text: String?,
    val id: String?,
    val is_del: Boolean?,
    val is_read: Int?,
    val title: String?,
    val user: SystemMessageUserBean?
)
