package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容item
 */
@Parcelize
data class PostJsonContentItemBean(
    /** 内容类型 */
    val type: String?,
    /** 内容值 */
    val value: String?,
    /** 样式 */
    val style: PostJsonContentStyleItemBean?,
    val game_card:PostJsonContentGameCardBean?//游戏卡片
) : Parcelable
