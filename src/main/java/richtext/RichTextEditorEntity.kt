/*
 * Text block with default item type 1: the Editable holds the styled content that the converter
 * reads, while text feeds the summary and the unstyled output.
 */
package richtext

import android.text.Editable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RichTextEditorEntity(
    var text: String,
    private var editable: Editable?,
    private var hintText: String = "",
    override val itemType: Int = 1
) : MultiItemEntity {

    var editableText: Editable?
        get() = editable
        set(value) {
            editable = value
        }

    val plainText: String
        get() = text

    var hint: String
        get() = hintText
        set(value) {
            hintText = value
        }

}
