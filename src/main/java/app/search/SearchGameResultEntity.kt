package app.search

import app.list.ListItem

/**
 * isFollow is mutable, so follow state can change without copying the entity.
 */
data class SearchGameResultEntity(
    val id: String,
    val logo: String,
    val name: String,
    val label: String,
    val desc: String,
    var isFollow: String,
    override val itemType: Int = 11
) : ListItem
