/*
 * Holds the stat rows of the detail page's info section as one list item, with a fixed item type.
 */
package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

internal data class GameDetailInfoEntity(
    val infoList: List<GameDetailInfoItemEntity>,
    override val itemType: Int = 12,
) : MultiItemEntity
