package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 跳转论坛条目实体
 */
data class GameDetailToForumEntity(
    val title: String,
    override val itemType: Int = 16
) : MultiItemEntity
