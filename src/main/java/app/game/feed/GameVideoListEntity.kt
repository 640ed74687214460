package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 游戏视频列表条目实体
 */
data class GameVideoListEntity(
    val list: List<GameVideoEntity>,
    override val itemType: Int = 15
) : MultiItemEntity
