package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 游戏卡片标签item实体类
 */
@Parcelize
data class PostJsonContentGameCardLabelItemBean(
    val id: String?,
    val title: String?
) : Parcelable
