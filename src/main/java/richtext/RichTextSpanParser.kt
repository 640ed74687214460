/*
 * Converts post content items into editor entities and counts them. parseContent joins each run of
 * text and link items into one plain string and one styled SpannableStringBuilder, and applySpans
 * styles only the piece just appended. Any non-text item closes the run through appendTextEntity
 * before its own entity is added. The result also carries counts of images, videos, game cards and
 * text characters.
 */
package richtext

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import com.aldano.star.bean.PostJsonContentItemBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import game.GameLabelFormatter
import app.image2.BooleanConverter

object RichTextSpanParser {
    fun appendTextEntity(
        plainTextBuilder: StringBuilder?,
        spannableBuilder: SpannableStringBuilder?,
        listItemList: MutableList<MultiItemEntity>
    ) {
        val text = plainTextBuilder?.toString() ?: ""
        listItemList.add(RichTextEditorEntity(text, spannableBuilder, ""))
    }

    fun parseContent(jsonContent: MutableList<PostJsonContentItemBean>?): RichTextDraftsAllEntity {
        val listItems = mutableListOf<MultiItemEntity>()
        // Only image, video and game card items raise these counts; unknown types add to none.
        var imageCount = 0
        var videoCount = 0
        var gameCount = 0
        var textCharCount = 0

        var plainTextBuilder: StringBuilder? = null
        var spannableBuilder: SpannableStringBuilder? = null
        var imageIndex = -1

        // Runs before every non-text item and once at the end, even with no pending text. Null
        // builders then give an entity with empty text and no spannable, so a lone image yields
        // empty text, image, empty text.
        fun flushText() = appendTextEntity(plainTextBuilder, spannableBuilder, listItems)

        jsonContent?.forEach {
            val isText = it.type == "text" || it.type == "link"
            if (!isText) {
                // flush existing text block before non-text items
                flushText()
                // Cleared so the next text item creates new builders instead of extending the ones
                // just flushed.
                plainTextBuilder = null
                spannableBuilder = null

                when (it.type) {
                    "image" -> {
                        imageCount++
                        val src = it.value ?: ""
                        imageIndex++
                        listItems.add(RichTextImageEntity(src, src, imageIndex))
                    }
                    "video" -> {
                        videoCount++
                        val widthRatio = it.style?.poster ?: ""
                        val heightRatio = it.style?.poster ?: ""
                        val firstFrameUrl = it.value ?: ""
                        val videoLabel = 100
                        listItems.add(
                            RichTextEditorVideoEntity(widthRatio, heightRatio, "", firstFrameUrl, videoLabel, 3)
                        )
                    }
                    "game_card" -> {
                        gameCount++
                        val game = it.game_card
                        val gameSupport = GameLabelFormatter.formatLabel(game?.label)
                        val gameId = game?.gid.toString()
                        val gameName = game?.game_name.toString()
                        val gameIcon = game?.icon.toString()
                        val gameColor = game?.home_color.toString()
                        listItems.add(
                            RichTextGameEntity(gameId, gameName, gameIcon, gameSupport, gameColor)
                        )
                    }
                    else -> {
                        // ignore unknown types
                    }
                }
            } else {
                // Both builders are always created together, which is what lets applySpans assert
                // the spannable is non-null.
                if (plainTextBuilder == null) {
                    plainTextBuilder = StringBuilder()
                    spannableBuilder = SpannableStringBuilder()
                }

                // Each &nbsp; becomes two spaces before counting, so "a&nbsp;b" adds 4 to
                // textCharCount.
                val value = it.value?.replace("&nbsp;", "  ") ?: ""
                textCharCount += value.length

                plainTextBuilder?.append(value)
                spannableBuilder?.append(value)
                // Must follow the append, since the span range is measured from the builder's end.
                applySpans(spannableBuilder, it, value)
            }
        }

        // flush tail text
        flushText()

        return RichTextDraftsAllEntity(listItems, imageCount, videoCount, gameCount, textCharCount)
    }

    private fun applySpans(
        spannableBuilder: SpannableStringBuilder?,
        it: PostJsonContentItemBean?,
        value: String
    ) {
        // The value was just appended, so it fills the last value.length characters. With "ab"
        // present and "cd" appended, start is 2 and end is 4.
        val start = spannableBuilder!!.length - value.length
        val end = spannableBuilder.length
        // An item with no style gets no spans, a link included.
        val style = it?.style ?: return

        // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge from taking on this
        // segment's style.
        if (BooleanConverter.parseBoolean(style.underline)) {
            spannableBuilder.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (BooleanConverter.parseBoolean(style.italic)) {
            spannableBuilder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (BooleanConverter.parseBoolean(style.bold)) {
            spannableBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val color = style.color
        // Only #RRGGBB or #AARRGGBB shapes reach Color.parseColor; anything else leaves the
        // default color.
        if (color != null && color.startsWith("#") && (color.length == 7 || color.length == 9)) {
            spannableBuilder.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val sizePx = style.size?.toIntOrNull() ?: 0
        if (sizePx > 0) {
            // The true flag makes the size device-independent pixels rather than raw pixels.
            spannableBuilder.setSpan(AbsoluteSizeSpan(sizePx, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Only link-type items get a URLSpan, built from the style's link value.
        if (it?.type == "link") {
            spannableBuilder.setSpan(URLSpan(style.link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
