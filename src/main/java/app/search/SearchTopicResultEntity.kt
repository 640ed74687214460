package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *<p>描述：话题对象</p>
 */
data class SearchTopicResultEntity(
    val id: String,             // 话题ID
    val content: String,        // 话题内容
    val image: String,          // 话题封面图
    var isFollow: String,       // 是否关注
    val title: String,          // 话题标题
    val viewNum: String,         // 观看数量
    override val itemType: Int = 15,
) : MultiItemEntity
