package com.aldano.star.bean

/**
 * 话题详情。is_follow is var because the follow toggle updates it in place.
 */
data class TopicDetailBean(
    val id: String?,
    val title: String?,
    val content: String?,
    val image: String?,
    val background_url: String?,
    val view_num_text: String?,
    var is_follow: String?
)
