package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 游戏公告条目实体
 */
data class GameNoticeEntity(
    val data: List<GameNoticeItemEntity>,
    override val itemType: Int = 13
) : MultiItemEntity
