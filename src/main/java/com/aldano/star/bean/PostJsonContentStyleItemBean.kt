/*
 * Parcelable holder of optional text-style, link and alignment settings for post content, each
 * kept as a nullable string.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostJsonContentStyleItemBean(
    var underline: String?,
    var italic: String?,
    var bold: String?,
    var color: String?,
    var size: String?,
    var link: String?,
    var align: String?,
    var poster: String?
) : Parcelable
