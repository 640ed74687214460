package com.aldano.star.bean

/**
 * 热门搜索
 */
data class SearchHotBean(
    val id: String?,
    val title: String?
)
