/*
 * Holds buildContent's result: the summary text and the serialized JSON blocks.
 */
package richtext

data class RichTextEditorAllEntity(
    private val text: String,
    private val jsonContent: String
) {

    val content: String
        get() = jsonContent

    val textValue: String
        get() = text

}
