package com.aldano.star.bean

/**
 * A function entry (home, forum or activity list). customer_info is set for customer service
 * entries (jump_type "6").
 */
data class HomeFunctionListResultBean(
    val icon: String?,
    val title: String?,
    val desc: String?,
    val jump_type: String?,
    val jump_id: String?,
    val jump_link: String?,
    val customer_info: GameCustomerServiceListBean?
)
