package richtext

import adapter.ListItem

/**
 * The counts are stored as given. Nothing here checks them against the list.
 */
data class RichTextDraftsAllEntity(
    private val data: List<ListItem>,
    private val imageTotal: Int,
    private val videoTotal: Int,
    private val gameCardTotal: Int,
    private val textTotal: Int
) {

    val dataList: List<ListItem>
        get() = data

    val imageCount: Int
        get() = imageTotal

    val videoCount: Int
        get() = videoTotal

    val gameCardCount: Int
        get() = gameCardTotal

    val textCount: Int
        get() = textTotal

}
