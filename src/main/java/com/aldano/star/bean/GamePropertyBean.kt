package com.aldano.star.bean

/**
 * One item of a gift pack (WelfareGameGiftItemBean.property_list).
 */
data class GamePropertyBean(
    val icon: String?,
    val name: String?,
    val num: String?,
    val desc: String?
)
