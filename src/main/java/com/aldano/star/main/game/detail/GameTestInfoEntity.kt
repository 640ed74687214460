/*
 * Holds a title, start and end date and time strings, and status and limit names; @Parcelize
 * generates its Parcelable code.
 */
package com.aldano.star.main.game.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameTestInfoEntity(
    val title: String,
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val statusName: String,
    val limitName: String
) :
    Parcelable
