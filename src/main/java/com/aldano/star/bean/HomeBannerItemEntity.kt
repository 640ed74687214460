package com.aldano.star.bean

/**
 * A home banner; gameInfo is the game card shown on it, when there is one.
 */
data class HomeBannerItemEntity(
    val banner_url: String?,
    val jump_type: String?,
    val jump_id: String?,
    val jump_link: String?,
    val gameInfo: HomeGameItemEntity?
)
