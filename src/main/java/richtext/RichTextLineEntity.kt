/*
 * Data-free adapter item; its only field is the type, defaulting to 7.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextLineEntity(override val itemType: Int = 7) : MultiItemEntity
