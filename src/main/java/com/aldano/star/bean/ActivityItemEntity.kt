package com.aldano.star.bean

/**
 * 活动列表项，由 ActivityBeanConvert 从 ActivityItemBean 转换而来
 */
data class ActivityItemEntity(
    val id: Int,
    val title: String,
    val thumb: String,
    val desc: String
)
