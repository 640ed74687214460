/*
 * Holds an immutable id and name pair for one search history row.
 */
package search

data class SearchHistoryItemEntity(
    val id: String,
    val name: String
)
