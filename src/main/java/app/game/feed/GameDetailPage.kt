package app.game.feed

import com.aldano.star.main.game.detail.GameDetailEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 游戏详情页数据：详情与各区块
 */
data class GameDetailPage(
    val detail: GameDetailEntity,
    val sections: MutableList<MultiItemEntity>
)
