/*
 * Converts the editor's list of blocks into a JSON payload plus a short plain-text summary.
 * buildContent walks the blocks in order and maps each image, video and game card to one bean.
 * Text blocks with spans go through collectSpanBeans, which cuts the Editable at every handled
 * span boundary and emits one bean per piece via createTextBean. putSpanRange fills the
 * offset-keyed maps that the splitter reads, and createStyleBean builds every style bean. The bean
 * list is then serialized with Gson and returned in a RichTextEditorAllEntity.
 */
package richtext

import android.graphics.Typeface
import android.text.Editable
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.aldano.star.bean.PostJsonContentGameCardEditorBean
import com.aldano.star.bean.PostJsonContentItemEditorBean
import com.aldano.star.bean.PostJsonContentStyleItemBean

object RichTextConverter {

    /**
     * Orders boundary entities by ascending splitIndex, so collectSpanBeans can walk the text from
     * left to right.
     */
    private class OffsetComparator : Comparator<RichTextSpanConvertEntity> {

        override fun compare(first: RichTextSpanConvertEntity, second: RichTextSpanConvertEntity): Int {
            return compareValues(first.splitIndex, second.splitIndex)
        }

    }

    /**
     * Blocks are processed in list order, so the JSON keeps the editor's layout; any block type
     * not matched below is skipped.
     */
    fun buildContent(data: List<MultiItemEntity>): RichTextEditorAllEntity {
        val beans = mutableListOf<PostJsonContentItemEditorBean>()
        val summary = StringBuilder()
        data.forEach { item ->
            when (item) {
                is RichTextEditorEntity -> {
                    val style = createDefaultStyle()
                    val gameCard = PostJsonContentGameCardEditorBean("", "")
                    // A null or empty Editable drops the block entirely, so it adds neither a bean
                    // nor summary text.
                    val editable = item.editableText ?: return@forEach
                    if (editable.isEmpty()) return@forEach
                    // Spans of every type are requested, so non-style spans the Editable may carry
                    // still route the block to collectSpanBeans even when it has no formatting.
                    val spans = editable.getSpans(0, editable.length, Any::class.java)
                    if (spans.isNullOrEmpty()) {
                        // Without spans, the bean's content is the entity's stored text, whereas
                        // the spanned branch cuts its pieces from the Editable's own string.
                        val text = item.plainText
                        // The limit is checked before a whole block is appended, so the summary
                        // can pass 150: at 140 chars, a 100-char block brings it to 240.
                        if (summary.length < 150) {
                            summary.append(text)
                        }
                        beans.add(
                            PostJsonContentItemEditorBean(
                                "text",
                                text,
                                style,
                                gameCard
                            )
                        )
                    } else {
                        if (summary.length < 150) {
                            summary.append(item.plainText)
                        }
                        collectSpanBeans(beans, editable, spans)
                    }
                }

                is RichTextImageEntity -> {
                    val style = createDefaultStyle()
                    val gameCard = PostJsonContentGameCardEditorBean("", "")
                    beans.add(
                        PostJsonContentItemEditorBean(
                            "image",
                            item.imageUrl,
                            style,
                            gameCard
                        )
                    )
                }

                is RichTextEditorVideoEntity -> {
                    // Videos carry the uploaded video URL as content and the cover URL as the
                    // style's poster; the local paths are not serialized.
                    val style = createStyleBean(poster = item.coverUrlText)
                    val gameCard = PostJsonContentGameCardEditorBean("", "")
                    beans.add(
                        PostJsonContentItemEditorBean(
                            "video",
                            item.videoUrlText,
                            style,
                            gameCard
                        )
                    )
                }

                is RichTextGameEntity -> {
                    // Game cards have empty content; the id and name travel in the game card bean
                    // and the background color travels in the style.
                    val style = createStyleBean(color = item.backgroundColor)
                    val gameCard = PostJsonContentGameCardEditorBean(item.gid, item.gameName)
                    beans.add(
                        PostJsonContentItemEditorBean(
                            "game_card",
                            "",
                            style,
                            gameCard
                        )
                    )
                }

                else -> return@forEach
            }
        }
        // Gson serializes the whole beans list, and the summary is passed alongside it.
        val jsonContent = Gson().toJson(beans)
        val text = summary.toString()
        return RichTextEditorAllEntity(text, jsonContent)
    }

    /**
     * Handles only bold, italic and bold-italic StyleSpans, UnderlineSpans and URLSpans. Each
     * registers its start and end in splitMap, which is keyed by offset, so spans sharing a
     * boundary collapse into one cut. Each also registers its start in its own style map, and the
     * loop later probes that map with the current piece's start.
     */
    fun collectSpanBeans(
        beanList: MutableList<PostJsonContentItemEditorBean>,
        editable: android.text.Editable,
        spans: Array<Any>
    ) {
        // splitMap collects every cut point; the style maps are keyed only by span start.
        val splitMap = mutableMapOf<Int, RichTextSpanConvertEntity>()
        val allBoldMap = mutableMapOf<Int, RichTextSpanConvertEntity>()
        val allItalicMap = mutableMapOf<Int, RichTextSpanConvertEntity>()
        val allUnderlineMap = mutableMapOf<Int, RichTextSpanConvertEntity>()
        val allUrlMap = mutableMapOf<Int, RichTextSpanConvertEntity>()
        spans.forEach { span ->
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            val flags = editable.getSpanFlags(span)
            when (span) {
                is StyleSpan -> {
                    // Any other style value registers nothing and adds no cut.
                    when (span.style) {
                        Typeface.BOLD -> {
                            putSpanRange(splitMap, spanStart, spanStart, spanEnd)
                            putSpanRange(splitMap, spanEnd, spanStart, spanEnd)
                            putSpanRange(allBoldMap, spanStart, spanStart, spanEnd)
                        }

                        Typeface.ITALIC -> {
                            putSpanRange(splitMap, spanStart, spanStart, spanEnd)
                            putSpanRange(splitMap, spanEnd, spanStart, spanEnd)
                            putSpanRange(allItalicMap, spanStart, spanStart, spanEnd)
                        }

                        // Bold-italic counts as both styles, so its start is recorded in both
                        // style maps.
                        Typeface.BOLD_ITALIC -> {
                            putSpanRange(splitMap, spanStart, spanStart, spanEnd)
                            putSpanRange(splitMap, spanEnd, spanStart, spanEnd)
                            putSpanRange(allBoldMap, spanStart, spanStart, spanEnd)
                            putSpanRange(allItalicMap, spanStart, spanStart, spanEnd)
                        }
                    }
                }

                is UnderlineSpan -> {
                    putSpanRange(splitMap, spanStart, spanStart, spanEnd)
                    putSpanRange(splitMap, spanEnd, spanStart, spanEnd)
                    putSpanRange(allUnderlineMap, spanStart, spanStart, spanEnd)
                }

                is URLSpan -> {
                    putSpanRange(splitMap, spanStart, spanStart, spanEnd)
                    putSpanRange(splitMap, spanEnd, spanStart, spanEnd)
                    // Only allUrlMap keeps the target; the splitMap entries get the default empty
                    // link.
                    val url = span.url
                    putSpanRange(allUrlMap, spanStart, spanStart, spanEnd, url)
                }

                else -> {
                    // 其他类型的 span 不处理
                }
            }
        }
        // Keys are unique offsets, so sorting yields strictly increasing cut points.
        val sortSplitList = splitMap.values.sortedWith(OffsetComparator()).toMutableList()
        var start = 0
        val allText = editable.toString()
        // Reached when no handled span was found, for example when only non-style spans exist; the
        // whole text then becomes one unstyled bean.
        if (sortSplitList.isEmpty()) {
            beanList.add(createTextBean(allText, false, false, false, false))
            return
        }
        // If the last cut is not at the text end, an extra entity built with the text length is
        // appended.
        if (sortSplitList[sortSplitList.size - 1].splitIndex != allText.length) {
            sortSplitList.add(
                RichTextSpanConvertEntity(0, 0, allText.length)
            )
        }
        var preIsBold = false
        var preIsItalic = false
        var preIsUnderline = false
        // Cuts at offset 0, at the current start or beyond the text are skipped. For "Hello world"
        // with bold 0-5 and underline 3-8, the cuts are 0, 3, 5 and 8. Cut 0 is skipped, 3 gives
        // "Hel" in bold, 5 gives "lo" in bold and underline, and 8 gives " wo" underlined.
        sortSplitList.forEach { range ->
            if (range.splitIndex <= 0 ||
                range.splitIndex == start ||
                range.splitIndex > allText.length
            ) {
                return@forEach
            }
            // A style counts as starting here only if a span of it begins exactly at start; spans
            // that began earlier are handled by the carry-over checks below.
            val isBold = allBoldMap[start] != null
            val isItalic = allItalicMap[start] != null
            val isUnderline = allUnderlineMap[start] != null
            val isUrl = allUrlMap[start] != null
            val text = allText.substring(start, range.splitIndex)
            // 前一段的样式范围覆盖到当前分割点时沿用该样式
            val bold = if (preIsBold && !isBold && allBoldMap.values.any { it.start < start && it.end >= range.splitIndex }) {
                true
            } else {
                isBold
            }
            val italic = if (preIsItalic && !isItalic && allItalicMap.values.any { it.start < start && it.end >= range.splitIndex }) {
                true
            } else {
                isItalic
            }
            val underline = if (preIsUnderline && !isUnderline && allUnderlineMap.values.any { it.start < start && it.end >= range.splitIndex }) {
                true
            } else {
                isUnderline
            }
            // Links get no carry-over: a piece is a link only if a URL span starts exactly at its
            // start, and createTextBean then ignores the other styles.
            val url = allUrlMap[start]?.link ?: ""
            beanList.add(
                createTextBean(text, bold, italic, underline, isUrl, url)
            )
            // The stored values, including carried ones, feed the next piece's carry-over check.
            preIsBold = bold
            preIsItalic = italic
            preIsUnderline = underline
            start = range.splitIndex
        }
    }

    /**
     * A link piece returns early as type "link" with only size and URL set; otherwise each flag
     * becomes "1" or an empty string. Every piece gets size 16.
     */
    fun createTextBean(
        text: String,
        isBold: Boolean,
        isItalic: Boolean,
        isUnderline: Boolean,
        isUrl: Boolean,
        url: String = ""
    ): PostJsonContentItemEditorBean {
        val gameCard = PostJsonContentGameCardEditorBean("", "")
        val size = "16"
        if (isUrl) {
            val style = createStyleBean(size = size)
            style.link = url
            return PostJsonContentItemEditorBean(
                "link",
                text,
                style,
                gameCard
            )
        }
        val bold = if (isBold) {
            "1"
        } else {
            ""
        }
        val italic = if (isItalic) {
            "1"
        } else {
            ""
        }
        val underline  = if (isUnderline) {
            "1"
        } else {
            ""
        }
        val style = createStyleBean(bold = bold, italic = italic, underline = underline, size = size)
        return PostJsonContentItemEditorBean(
            "text",
            text,
            style,
            gameCard
        )
    }

    /**
     * Reuses the entity already stored at splitIndex, so a later span sharing that key overwrites
     * the earlier span's start, end and link, and the last span processed wins.
     */
    fun putSpanRange(
        map: MutableMap<Int, RichTextSpanConvertEntity>,
        splitIndex: Int,
        start: Int,
        end: Int,
        link: String = ""
    ) {
        val convertEntity = map[splitIndex] ?: RichTextSpanConvertEntity().also {
            map[splitIndex] = it
        }
        convertEntity.start = start
        convertEntity.end = end
        convertEntity.splitIndex = splitIndex
        convertEntity.link = link
    }

    fun createDefaultStyle(): PostJsonContentStyleItemBean {
        return createStyleBean()
    }

    /**
     * Arguments go to the bean's constructor by position, so this order must match its parameters;
     * each field that is not set defaults to an empty string.
     */
    fun createStyleBean(
        underline: String = "",
        italic: String = "",
        bold: String = "",
        color: String = "",
        size: String = "",
        link: String = "",
        align: String = "",
        poster: String = ""
    ) : PostJsonContentStyleItemBean {
        return PostJsonContentStyleItemBean(
            underline,
            italic,
            bold,
            color,
            size,
            link,
            align,
            poster
        )
    }

}
