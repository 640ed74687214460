/*
 * Builds colored SpannableStringBuilder text in two layouts: a label followed by value/max with
 * only the value colored, and a time · column line where only the column is colored.
 */
package app.common

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.image2.AppContext
import com.aldano.star.R

object SpanTextBuilder {

    /**
     * 构建带颜色的标签+数值文本（如"今日剩余：5/10"）
     * @param beforeStr 标签文本
     * @param todayCoin 第一个数值（着色显示）
     * @param maxCoin   第二个数值
     */
    fun buildCoinText(
        beforeStr: String,
        todayCoin: Int?,
        maxCoin: Int?
    ): SpannableStringBuilder {
        val valStr = todayCoin?.toString() ?: ""
        val beStr = maxCoin?.toString() ?: ""
        // ab marks the end of the colored value: for the label "Left: " (6 chars), 5 and 10, the
        // text is "Left: 5/10" and the span covers [6, 7).
        val ab = beforeStr.length+valStr.length
        val builder = SpannableStringBuilder()
        builder.append(beforeStr).append(valStr).append("/").append(beStr)
        builder.setSpan(
            ForegroundColorSpan(AppContext.getColor(R.color.color_FFAB00)),
            beforeStr.length,
            ab,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return builder
    }

    /**
     * 构建带颜色的时间·栏目文本
     * @param time       时间
     * @param columnName 栏目名
     */
    fun buildTimeColumnText(
        time: String?,
        columnName: String?
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Both empty gives empty text; a column alone colors the whole text, and a time alone
        // stays plain.
        if (time.isNullOrEmpty() && columnName.isNullOrEmpty()) return builder

        if (time.isNullOrEmpty()) {
            builder.append(columnName)
            builder.setSpan(
                ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)),
                0, builder.length,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }

        if (columnName.isNullOrEmpty()) {
            builder.append(time)
            return builder
        }

        builder.append(time).append(" · ").append(columnName)
        // Skips the 3-character " · " separator, so for time "10:30" the color starts at offset 8.
        val start = time.length + 3
        builder.setSpan(
            ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)),
            start, builder.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }


}
