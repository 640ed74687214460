package richtext

import s3.b_2

// 正文
data class RichTextInfoEntity(
    val textList: List<RichTextInfoItemEntity>,
    override val itemType: Int = 6
) : b_2
