/*
 * Turns a post's content items into a flat list of display blocks. parseAll walks the items once
 * and collects text and link items into a pending run, which buildParagraph turns into one
 * paragraph entity. Each image, video or game card first flushes that run and then joins the list.
 * Every block goes through addBlock, so two blocks are never adjacent without a line entity
 * between them. Image URLs are gathered in step with the image entities.
 */
package richtext

import com.aldano.star.bean.PostJsonContentItemBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import game.GameLabelFormatter

object RichTextAllParser {

    /**
     * 全量版本：
     * 1. 连续的 text/link 会被聚合成一个 RichTextInfoEntity；
     * 2. 文本中的每个 '\n' 都会额外生成一个 RichTextLineEntity，作为独立一行。
     */
    fun parseAll(
        jsonContent: MutableList<PostJsonContentItemBean>?
    ): RichTextAllEntity {
        val listItems = mutableListOf<MultiItemEntity>()

        // 当前累积的一段文本（吃掉 text/link）
        var currentInfoItems: MutableList<RichTextInfoItemEntity>? = null

        // Starts at -1 so the first image gets index 0; it advances only for images, so it always
        // equals the image's position in imageDataList.
        var imageIndex = -1

        // Created only when the first image arrives, so the result carries null rather than an
        // empty list when there are no images.
        var imageDataList: MutableList<String>? = null

        jsonContent?.forEach { content ->
            val isTextCategory = content.type == "text" || content.type == "link"

            if (!isTextCategory) {
                // 遇到非文本类型（图片 / 视频 / 游戏卡），先把现有文本段落 flush 出去
                buildParagraph(currentInfoItems)?.let { addBlock(listItems, it) }
                // An unknown type also ends the run here but adds nothing, so text before and
                // after it lands in two paragraphs.
                currentInfoItems = null

                when (content.type) {
                    "image" -> {
                        // A missing value still records an empty URL, keeping image indices and
                        // list positions aligned.
                        val url = content.value ?: ""
                        imageIndex++
                        if (imageDataList == null) imageDataList = mutableListOf()
                        imageDataList?.add(url)

                        val imageEntity = RichTextImageEntity(
                            localPath = url,
                            imageUrl = url,
                            imageIndex = imageIndex
                        )
                        addBlock(listItems, imageEntity)
                    }

                    "video" -> {
                        // The poster is used as the cover when present, else the value; the video
                        // path is the value.
                        val imageEntity = RichTextVideoEntity(
                            coverPath = content.style?.poster ?: content.value ?: "",
                            videoPath = content.value ?: "",
                            0L
                        )
                        addBlock(listItems, imageEntity)
                    }

                    "game_card" -> {
                        val game = content.game_card
                        // A missing game card or field is turned by toString into the text "null".
                        val support = GameLabelFormatter.formatLabel(game?.label)

                        val gameEntity = RichTextGameEntity(
                            gid = game?.gid.toString(),
                            gameName = game?.game_name.toString(),
                            gameIcon = game?.icon.toString(),
                            gameLabel = support,
                            backgroundColor = game?.home_color.toString()
                        )
                        addBlock(listItems, gameEntity)
                    }
                }
            } else {
                // 文本 / 链接：处理里面的 '\n'
                val value = content.value?.replace("&nbsp;", "  ") ?: ""
                if (value.contains("\n")) {
                    // 先按 '\n' 拆分成多行
                    val parts = value.split("\n")

                    // For "a\n\nb" the parts are a, empty and b. The a is flushed as a paragraph
                    // followed by a line entity, and the empty middle part adds only a second line
                    // entity. The b stays pending until a later flush. A trailing newline leaves
                    // an empty last part that adds nothing.
                    parts.forEachIndexed { index, part ->
                        // 每段文字都要单独保留样式
                        if (part.isNotEmpty()) {
                            if (currentInfoItems == null) currentInfoItems = mutableListOf()
                            currentInfoItems?.add(createTextItem(part, content))
                        }

                        // 不是最后一段，就代表这里有一个换行
                        if (index != parts.size - 1) {
                            // 把当前这行还没刷掉的文本先 flush 成一个 RichTextInfoEntity 段落
                            buildParagraph(currentInfoItems)?.let { infoEntity ->
                                addBlock(listItems, infoEntity)
                            }
                            currentInfoItems = null

                            // 再插入一个专门的换行实体（作为独立一行）
                            listItems.add(RichTextLineEntity())
                        }
                    }
                } else {
                    // 不含 '\n'，按原逻辑累积
                    if (currentInfoItems == null) currentInfoItems = mutableListOf()
                    // Unlike the split branch, an empty or null value still adds an empty item
                    // here.
                    currentInfoItems?.add(createTextItem(value, content))
                }
            }
        }

        // 最后把缓存的文本段落 flush 出去
        buildParagraph(currentInfoItems)?.let { infoEntity ->
            addBlock(listItems, infoEntity)
        }

        // The last paragraph goes through addBlock, like every other block.
        return RichTextAllEntity(listItems, imageDataList)
    }

    /**
     * 构造单个 RichTextInfoItemEntity，填充所有样式字段。
     */
    private fun createTextItem(
        value: String,
        content: PostJsonContentItemBean
    ): RichTextInfoItemEntity {
        val style = content.style

        // Missing style fields default to the string "0"; a size that is absent or not an integer
        // becomes 0.
        val underline = style?.underline ?: "0"
        val italic = style?.italic ?: "0"
        val bold = style?.bold ?: "0"
        val color = style?.color ?: "0"
        val size = style?.size?.toIntOrNull() ?: 0
        val link = style?.link ?: "0"
        val align = style?.align ?: "0"

        val isLink = content.type == "link"

        return RichTextInfoItemEntity(
            text = value,
            underline = underline,
            italic = italic,
            bold = bold,
            color = color,
            size = size,
            link = link,
            align = align,
            isLink = isLink
        )
    }

    /**
     * 将聚合后的文本片段构造成一个 RichTextInfoEntity。
     */
    private fun buildParagraph(
        textList: MutableList<RichTextInfoItemEntity>?
    ): RichTextInfoEntity? {
        // A null or empty run gives no paragraph, so a flush with nothing pending adds neither a
        // block nor a line entity.
        if (textList.isNullOrEmpty()) return null

        // 复制一份文本片段列表
        val itemsCopy = mutableListOf<RichTextInfoItemEntity>().apply {
            // The entity gets its own list, separate from the accumulator that the caller then
            // drops.
            addAll(textList)
        }

        return RichTextInfoEntity(itemsCopy)
    }

    /**
     * 添加一个块；列表非空且最后一项不是换行实体时，先插入一个换行实体。
     */
    private fun addBlock(list: MutableList<MultiItemEntity>, block: MultiItemEntity) {
        if (list.isEmpty()) {
            list.add(block)
            return
        }

        val last = list.last()

        // A line entity already at the end counts as the separator. So "a\n" followed by an image
        // yields paragraph, line, image, not two lines.
        if (last !is RichTextLineEntity) {
            list.add(RichTextLineEntity())
        }

        list.add(block)
    }
}
