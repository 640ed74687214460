/*
 * Video adapter item, type 4; coverPath and curPosition can change later.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextVideoEntity(
    var coverPath: String,
    val videoPath: String,
    var curPosition: Long,
    override val itemType: Int = 4
) : MultiItemEntity
