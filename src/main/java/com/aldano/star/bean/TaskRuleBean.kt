package com.aldano.star.bean

/**
 * 任务规则
 */
data class TaskRuleBean(
    val content: String?
)
