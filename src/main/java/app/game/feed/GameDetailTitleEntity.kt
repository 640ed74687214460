/*
 * Serves as a section header item, carrying an isMore flag and a jump type that stays mutable
 * after creation.
 */
package app.game.feed

import com.chad.library.adapter.base.entity.MultiItemEntity

internal data class GameDetailTitleEntity(
    val title: String,
    val isMore: Boolean,
    var jumpType: String,
    override val itemType: Int = 11
) : MultiItemEntity
