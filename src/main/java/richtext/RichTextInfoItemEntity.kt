/*
 * One piece of text with its styling; style flags are strings, size an Int.
 */
package richtext

data class RichTextInfoItemEntity(
    var text: String,
    val underline: String,
    val italic: String,
    val bold: String,
    val color: String,
    val size: Int,
    val link: String,
    val align: String,
    val isLink: Boolean
)
