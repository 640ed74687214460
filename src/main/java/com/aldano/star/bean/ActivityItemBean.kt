/*
 * Activity entry whose id, title, thumb and desc may each be null.
 */
package com.aldano.star.bean

data class ActivityItemBean(
    val id: Int?,
    val title: String?,
    val thumb: String?,
    val desc: String?
)
