package com.aldano.star.bean

/**
 * 搜索结果：话题
 */
data class SearchResultTopicBean(
    val id: String?,
    val title: String?,
    val image: String?,
    val content: String?,
    val is_follow: String?,
    val view_num: String?
)
