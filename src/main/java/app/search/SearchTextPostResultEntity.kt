/*
 * Text-only search post row. itemType defaults to 13, which the multi-item adapter reads to choose
 * this row's layout.
 */
package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchTextPostResultEntity(
    val id: String,
    val title: String,
    val content: String,
    val lookNumber: String,
    val time: String,
    val commentNumber: String,
    override val itemType: Int = 13
) : MultiItemEntity {
}
