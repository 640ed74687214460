package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldano.star.main.game.detail.GameLabelEntity

/**
 * 游戏介绍条目实体
 */
data class GameIntroduceEntity(
    val labels: List<GameLabelEntity>,
    val gameName: String,
    val description: String,
    override val itemType: Int = 14
) : MultiItemEntity
