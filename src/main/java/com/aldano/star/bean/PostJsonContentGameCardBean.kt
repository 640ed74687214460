package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 游戏卡片item实体类
 */
@Parcelize
data class PostJsonContentGameCardBean(
    val gid: String?,//游戏id
    val game_name: String?,//游戏名
    val icon: String?,//游戏图标
    val home_color: String?,//颜色
    val label: MutableList<PostJsonContentGameCardLabelItemBean>?//游戏标签列表
) : Parcelable
