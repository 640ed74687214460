/*
 * Parcelable column record kept by @Keep; every field is nullable, including the authority and
 * posting flags.
 */
package com.aldano.star.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ItemColumnListBean(
    val name: String?,
    val column_id: String?,
    val is_authority: Int?,
    val disable_user_posting: Int?,
):Parcelable
