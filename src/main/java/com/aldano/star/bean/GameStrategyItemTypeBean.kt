package com.aldano.star.bean

/**
 * A label of a strategy section with its posts; isSelected is set on the client.
 */
data class GameStrategyItemTypeBean(
    val id: String?,
    val title: String?,
    val is_show_jump: String?,
    val post_list: MutableList<StrategyItemBean>?,
    var isSelected: Boolean?
)
