/*
 * Banner with an image and jump_type, jump_id and jump_link; each may be null.
 */
package com.aldano.star.bean

data class BannerBean(
    val img_url: String?,
    val jump_type: String?,
    val jump_id: String?,
    val jump_link: String?
)
