package com.aldano.star.bean

/**
 * 充值说明
 */
data class RechargeHintBean(
    val is_show_top: Int?,
    val top_content: String?,
    val content: String?
)
