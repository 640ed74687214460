/*
 * Parcelable topic record. Only title is required, and the other fields default to null.
 */
package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicBean(val title: String?, val id: String? = null,
                     val image: String? = null, val view_num_text: String? = null):Parcelable
