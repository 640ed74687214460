/*
 * Image adapter item, type 2, whose URL and size can change after creation.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextImageEntity(
    val localPath: String,
    var imageUrl: String,
    val imageIndex: Int,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    override val itemType: Int = 2
) : MultiItemEntity
