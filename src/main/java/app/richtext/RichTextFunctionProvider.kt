/*
 * Returns a new mutable list of the seven rich-text functions in a fixed order: image, video, game
 * and link, then bold, italic and underline. Each call builds a fresh list.
 */
package app.richtext

import com.aldano.star.main.publish.function.RichTextFunctionEnum

object RichTextFunctionProvider {

    fun getFunctions(): List<RichTextFunctionEnum> {
        return ArrayList<RichTextFunctionEnum>(
        ).apply {
            add(RichTextFunctionEnum.IMAGE)
            add(RichTextFunctionEnum.VIDEO)
            add(RichTextFunctionEnum.GAME)
            add(RichTextFunctionEnum.LINK)
            add(RichTextFunctionEnum.BOLD)
            add(RichTextFunctionEnum.ITALIC)
            add(RichTextFunctionEnum.UNDERLINE)
        }
    }
}
