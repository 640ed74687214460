/*
 * Wraps a game's test info as the list item for the test card section.
 */
package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldano.star.main.game.detail.GameTestInfoEntity

internal data class GameDetailTestEntity(
    val gameTest: GameTestInfoEntity,
    override val itemType: Int = 17,
) : MultiItemEntity
