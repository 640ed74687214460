package richtext

import com.chad.library.adapter.base.entity.MultiItemEntity

// 正文
data class RichTextInfoEntity(
    val textList: List<RichTextInfoItemEntity>,
    override val itemType: Int = 6
) : MultiItemEntity
