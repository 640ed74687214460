/*
 * Measures text with a StaticLayout that mirrors the TextView's paint, line spacing and font
 * padding. When the text needs more than two lines, it is cut at the end of line maxLines and a
 * gray suffix is appended. Shorter text, or any failure while cutting, sets the full text instead.
 */
package app.common

import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.image2.AppContext
import com.aldano.star.R

object TextEllipsizer {

    /**
     * 创建 StaticLayout 用于测量文本行数
     */
    fun createStaticLayout(textView: TextView, fullText: String, initWidth: Int): StaticLayout {
        // initWidth is the view's outer width; padding is removed so the wrapping matches what the
        // view draws.
        val textWidth = initWidth - textView.paddingLeft - textView.paddingRight
        return StaticLayout(
            fullText, textView.paint, textWidth,
            Layout.Alignment.ALIGN_NORMAL,
            textView.lineSpacingMultiplier,
            textView.lineSpacingExtra,
            textView.includeFontPadding
        )
    }

    /**
     * 对超过2行的文本进行省略号截断
     */
    fun ellipsizeText(textView: TextView, fullText: String, initWidth: Int) {
        val staticLayout = createStaticLayout(textView, fullText, initWidth)
        val lineCount = staticLayout.lineCount
        if (lineCount > 2) {
            try {
                val lineEndIndex = staticLayout.getLineEnd(textView.maxLines - 1)

                // Cuts 4 characters before that line's end: a line ending at offset 80 keeps
                // characters 0 to 75.
                val curTvStr = fullText.substring(0, lineEndIndex - 4)

                val spanStr = SpannableStringBuilder().apply {
                    append(curTvStr).append("  ...全文")
                    setSpan(
                        ForegroundColorSpan(AppContext.getColor(R.color.color_B2B7BD)),
                        curTvStr.length, this.length,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.setText(spanStr)
            } catch (e: Exception) {
                e.printStackTrace()
                textView.setText(fullText)
            }

        } else {
            textView.setText(fullText)
        }
    }


}
