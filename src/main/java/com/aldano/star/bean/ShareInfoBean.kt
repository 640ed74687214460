/*
 * Parcelable set of optional link, title, image and description values used when sharing content.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareInfoBean(
    val share_url: String?,
    val share_title: String?,
    val share_image: String?,
    val share_desc: String?
) : Parcelable
