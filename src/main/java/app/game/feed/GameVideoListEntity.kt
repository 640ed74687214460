package app.game.feed

import app.list.ListItem

/**
 * 游戏视频列表条目实体
 */
data class GameVideoListEntity(
    val list: List<GameVideoEntity>,
    override val itemType: Int = 15
) : ListItem
