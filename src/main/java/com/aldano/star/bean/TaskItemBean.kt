package com.aldano.star.bean

/**
 * 单个任务
 */
data class TaskItemBean(
    val id: Int?,
    val title: String?,
    val type: Int?,
    val balance_num: Int?,
    val balanced_num: Int?,
    val desc: String?,
    val is_receive: Int?,
    val coin: Int?,
    val icon: String?,
    val jump_type: String?
)
