/*
 * Read-only parcelable profile of a post's author, where every field may be null, including the
 * integer official flag.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostUserinfoBean(
    val nickname: String?,
    val headimage: String?,
    val uid: String?,
    val standing_name: String?,
    val is_official: Int?
) : Parcelable
