/*
 * Holds one hot-search row with an id, a name and a rank kept as text.
 */
package search

data class SearchHotItemEntity(
    val id: String,
    val name: String,
    val index: String
)
