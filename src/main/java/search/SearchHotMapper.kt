/*
 * Converts hot-search beans into display items, replacing a null id or title with empty text and
 * numbering rows from 1; a null list gives an empty list.
 */
package search

import com.aldano.star.bean.SearchHotBean

object SearchHotMapper {
    fun mapToItems(response: List<SearchHotBean>?): List<SearchHotItemEntity> {
        return response
            ?.mapIndexed { index, bean ->
                SearchHotItemEntity(
                    id = bean.id ?: "",
                    name = bean.title ?: "",
                    index = (index + 1).toString()
                )
            }
            ?: emptyList()
    }
}
