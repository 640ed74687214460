package com.aldano.star.bean

/**
 * 游戏礼包。balance_num and rule_limit are numeric strings (task progress).
 */
data class WelfareGameGiftItemBean(
    val id: String?,
    val name: String?,
    val icon: String?,
    val type: String?,//"2"=需要角色
    val property_str: String?,
    val property_list: List<GamePropertyBean>?,
    val btn_show_text: String?,
    val is_receive: Int?,//0=可领取 1=已领取 2=按 rule_type 处理
    val rule_type: Int?,
    val rule_limit: String?,
    val balance_num: String?,
    val is_start_up: String?,
    val is_sold_out: String?,
    val reminder: String?,
    val end_time: String?,
    val use_model: String?
)
