package app.richtext

import com.aldano.star.main.publish.function.RichTextFunctionEnum

/**
 * Groups a resource id and a jump type with a rich-text function kind.
 */
data class RichTextFunctionEntity(
    val resId: Int,
    val jumpType: Int,
    val type: RichTextFunctionEnum,
)
