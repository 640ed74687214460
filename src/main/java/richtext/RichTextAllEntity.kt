package richtext

import entity.ListItem

/**
 * imageData is null rather than empty when the content had no images.
 */
data class RichTextAllEntity(val data: MutableList<ListItem>, val imageData: MutableList<String>?)
