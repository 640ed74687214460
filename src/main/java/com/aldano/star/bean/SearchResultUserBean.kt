package com.aldano.star.bean

/**
 * 搜索结果：用户
 */
data class SearchResultUserBean(
    val uid: String?,
    val uid_text: String?,
    val headimage: String?,
    val nickname: String?,
    val fans_num: String?,
    val is_follow: String?
)
