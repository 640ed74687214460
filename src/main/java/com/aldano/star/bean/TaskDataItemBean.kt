package com.aldano.star.bean

/**
 * 一组任务：标题信息和该组的任务
 */
data class TaskDataItemBean(
    val type: Int?,
    val type_name: String?,
    val max_coin: Int?,
    val task_list: List<TaskItemBean>?
)
