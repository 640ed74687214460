/*
 * One image post search result for a multi-type list, with item type 14 by default; every field
 * except itemType is a string.
 */
package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchImagePostResultEntity(
    val id: String,
    val title: String,
    val content: String,
    val lookNumber: String,
    val time: String,
    val commentNumber: String,
    val imageUrl: String,
    val videoDuration: String,
    val isAdmin: String,
    override val itemType: Int = 14
) : MultiItemEntity
