package richtext

import s3.b_2

/**
 * This entity carries no data, so only itemType 7 distinguishes it.
 */
data class RichTextLineEntity(override val itemType: Int = 7) : b_2
