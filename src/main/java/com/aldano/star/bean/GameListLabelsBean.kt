package com.aldano.star.bean

import android.os.Parcelable
import parcel.d_2

/**
 * Both fields are nullable; callers must handle a null id or title.
 */
@d_2
data class GameListLabelsBean(
    val id: Int?,
    /**
     * 游戏 标签
     */
    val title: String?
) : Parcelable
