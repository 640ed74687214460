package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 专区实体类
 */
@Parcelize
data class PostGameInfoBean(
    // 分区名
    val game_name: String?,
    // 是否关注
    var is_follow: Int?,
    val labels: MutableList<GameListLabelsBean>?,
    // 分区图标
    val icon: String?
) : Parcelable
