package com.aldano.star.bean

/**
 * 系统消息详情
 */
data class SystemMessageDetailBean(
    val title: String?,
    val content: String?,
    val cover: String?
)
