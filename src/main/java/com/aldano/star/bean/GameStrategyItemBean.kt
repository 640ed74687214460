package com.aldano.star.bean

/**
 * One strategy section of a game. type "2" sections group their posts under labels
 * (type_post_list); the others list post_list directly. currentLabelPosition remembers the chosen
 * label on the client.
 */
data class GameStrategyItemBean(
    val id: String?,
    val gid: String?,
    val title: String?,
    val type: String?,
    val is_show_jump: String?,
    val post_list: MutableList<StrategyItemBean>?,
    val type_post_list: MutableList<GameStrategyItemTypeBean>?,
    var currentLabelPosition: Int?
)
