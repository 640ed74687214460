/*
 * Pairs a label's id and title; @Parcelize generates its Parcelable code.
 */
package com.aldano.star.main.game.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameLabelEntity(val id: String, val title: String) :
    Parcelable
