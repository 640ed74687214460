package com.aldano.star.bean

/**
 * 福利中心热门活动
 */
data class WelfareActiveBean(
    val id: String?,
    val title: String?,
    val icon: String?,
    val view_num: String?,
    val time_tip: String?,
    val jump_id: String?,
    val jump_type: String?,
    val jump_link: String?
)
