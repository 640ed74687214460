/*
 * Pairs the parsed display blocks with the image URLs collected from them.
 */
package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextAllEntity(val data: MutableList<MultiItemEntity>, val imageData: MutableList<String>?)
