package com.aldano.star.bean

/**
 * 社交通知列表项
 */
class ReplyItemBean
