package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 游戏帖子条目实体
 */
data class GamePostEntity(
    val avatar: String,
    val nickname: String,
    val time: String,
    val title: String,
    val content: String,
    val imageUrls: List<String>,
    override val itemType: Int = 16
) : MultiItemEntity
