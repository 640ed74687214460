/*
 * Swaps the last character of a SpannableString for the official-badge icon as a TextImage span. A
 * null context or missing drawable leaves the text unchanged.
 */
package com.aldano.star.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.aldano.star.R
import com.aldano.star.home.widget.TextImage

object TextDrawableUtils {

    fun setDrawable(context: Context?, spannable: SpannableString) {
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.icon_home_official)
            drawable?.let {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                //用官方标识图片替换文本的最后一个字符
                val span = TextImage(drawable)
                // Spans only the final character, so the text must hold at least one character
                // reserved for the icon.
                spannable.setSpan(span, spannable.length - 1, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
