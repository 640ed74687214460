/*
 * Holds one game list label: an optional numeric id and its title.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the label can travel in a Bundle.
 */
@Parcelize
data class GameListLabelsBean(
    val id: Int?,
    /**
     * 游戏 标签
     */
    val title: String?
) : Parcelable
