package com.aldano.star.bean

/**
 * 官方认证条目
 */
data class OfficialList(
    val name: String?,
    val type: String?
)
