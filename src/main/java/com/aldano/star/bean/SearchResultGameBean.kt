package com.aldano.star.bean

/**
 * 搜索结果：游戏
 */
data class SearchResultGameBean(
    val gid: String?,
    val icon: String?,
    val game_name: String?,
    val labels: List<GameListLabelsBean>?,
    val desc: String?,
    val is_follow: String?
)
