package app.game.feed

import app.list.ListItem

/**
 * 跳转论坛条目实体
 */
data class GameDetailToForumEntity(
    val title: String,
    override val itemType: Int = 16
) : ListItem
