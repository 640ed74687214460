/*
 * Read-only holder for a draft's block list and its image, video, game-card and text counts; each
 * public property exposes the matching private constructor value, and nothing is computed here.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextDraftsAllEntity(
    private val data: List<MultiItemEntity>,
    private val imageTotal: Int,
    private val videoTotal: Int,
    private val gameCardTotal: Int,
    private val textTotal: Int
) {

    val dataList: List<MultiItemEntity>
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
