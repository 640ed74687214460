/*
 * One game search result as a multi-type list item, with item type 11 by default.
 */
package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchGameResultEntity(
    val id: String,
    val logo: String,
    val name: String,
    val label: String,
    val desc: String,
    var isFollow: String,
    override val itemType: Int = 11
) : MultiItemEntity
