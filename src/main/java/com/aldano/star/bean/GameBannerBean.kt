package com.aldano.star.bean

/**
 * type "3" is a video banner (video_url, cover_url), "1" an image banner (img_url).
 */
data class GameBannerBean(
    val type: String?,
    val img_url: String?,
    val video_url: String?,
    val cover_url: String?
)
