package com.aldano.star.bean

/**
 * 任务配置
 */
class TaskConfigBean
