package com.aldano.star.bean

/**
 * 攻略列表项
 */
data class StrategyItemBean(
    val id: String?,
    val title: String?,
    val content_type: String?,//"6"=视频
    val cover_url: String?,
    val video_time: String?,
    val view_num: String?,
    val create_time_text: String?
)
