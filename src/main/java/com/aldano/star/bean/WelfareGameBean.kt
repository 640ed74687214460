package com.aldano.star.bean

/**
 * 游戏福利：游戏信息和它的礼包
 */
data class WelfareGameBean(
    val gid: String?,
    val game_name: String?,
    val game_icon: String?,
    val activity_img: String?,
    val labels: List<GameListLabelsBean>?,
    val game_package_name: String?,
    val is_need_role: String?,
    val is_xz_android: String?,
    val gift_total: String?,
    val gift_list: List<WelfareGameGiftItemBean>?
)
