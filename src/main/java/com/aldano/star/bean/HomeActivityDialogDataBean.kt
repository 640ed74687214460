package com.aldano.star.bean

/**
 * The activity pop-up on the home screen: its picture and where a tap leads.
 */
data class HomeActivityDialogDataBean(
    val img_url: String?,
    val jump_type: String?,
    val jump_id: String?,
    val jump_link: String?
)
