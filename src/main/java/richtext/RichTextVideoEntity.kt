package richtext

import s3.b_2

/**
 * coverPath and curPosition are mutable, and curPosition is a Long.
 */
data class RichTextVideoEntity(
    var coverPath: String,
    val videoPath: String,
    var curPosition: Long,
    override val itemType: Int = 4
) : b_2
