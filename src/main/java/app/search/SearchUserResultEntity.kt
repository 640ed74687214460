package app.search

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *<p>描述：用户对象</p>
 */
data class SearchUserResultEntity(
    val id: String,                // 用户唯一标识
    val uidText: String,           // 用户展示用的唯一标识
    val avatar: String,            // 头像路径
    val nickname: String,          // 昵称（用户名）
    val fansNumber: String,        // 粉丝数量
    var isFollow: String,          // 是否关注
    override val itemType: Int = 12,
) : MultiItemEntity
