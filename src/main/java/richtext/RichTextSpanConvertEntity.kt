package richtext

/**
 * 转换器
 */
data class RichTextSpanConvertEntity(
    var start: Int = 0,
    var end: Int = 0,
    var splitIndex: Int = 0,
    var link: String = "",
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderline: Boolean = false,
    var isLink: Boolean = false
)
