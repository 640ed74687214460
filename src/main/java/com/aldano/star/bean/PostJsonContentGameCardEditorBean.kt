package com.aldano.star.bean

/**
 * 发布用的游戏卡片（写入 json_content）
 */
data class PostJsonContentGameCardEditorBean(
    val gid: String?,
    val game_name: String?
)
