/*
 * Bundles nullable jump, picture, title and down_time fields into one Parcelable record for
 * passing between Android components.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashOpenADBean(val jump_id: String?, val jump_link: String?, val jump_type: String?,
                            val pic_url: String?,val title: String?, val down_time: Int?):Parcelable
