package app.game.feed

import app.list.ListItem

/**
 * 游戏公告条目实体
 */
data class GameNoticeEntity(
    val data: List<GameNoticeItemEntity>,
    override val itemType: Int = 13
) : ListItem
