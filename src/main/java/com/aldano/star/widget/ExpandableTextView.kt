package com.aldano.star.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.aldano.star.R
import app.image2.AppContext

/**
 * Text cut to maxLines lines with a "展开" suffix. Tapping the suffix shows the whole text with a
 * "收起" suffix, which folds it again. The cut is measured against contentWidth.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var contentWidth = 0
    // The super constructor hands a layout's maxLines to setMaxLines before this initializer runs,
    // so the initializer reads it again.
    private var maxLineCount = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines))
        .run { getInt(0, Int.MAX_VALUE).also { recycle() } }
    private var openSuffixColor = AppContext.getColor(R.color.color_15C5CD)
    private var closeSuffixColor = AppContext.getColor(R.color.color_15C5CD)
    private var expanded = false

    /** Setting it starts folded. */
    var originalText: CharSequence? = null
        set(value) {
            field = value
            expanded = false
            updateText()
        }

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun setContentWidth(width: Int) {
        contentWidth = width
        updateText()
    }

    /** Lines shown while folded; the view itself is not limited. */
    override fun setMaxLines(maxLines: Int) {
        maxLineCount = maxLines
        updateText()
    }

    fun setOpenSuffixColor(color: Int) {
        openSuffixColor = color
        updateText()
    }

    fun setCloseSuffixColor(color: Int) {
        closeSuffixColor = color
        updateText()
    }

    private fun updateText() {
        val source = originalText ?: ""
        if (contentWidth <= 0) {
            text = source
            return
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(
            source, paint, contentWidth, android.text.Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier, lineSpacingExtra, includeFontPadding
        )
        if (layout.lineCount <= maxLineCount) {
            text = source
            return
        }
        if (expanded) {
            text = SpannableStringBuilder(source).append(" ")
                .appendSuffix(CLOSE_SUFFIX, closeSuffixColor)
            return
        }
        val lastLine = maxLineCount - 1
        val lineStart = layout.getLineStart(lastLine)
        var lineEnd = layout.getLineEnd(lastLine)
        // A line broken at a newline keeps the newline at its end; the suffix goes before it.
        while (lineEnd > lineStart && source[lineEnd - 1] == '\n') lineEnd--
        val room = contentWidth - paint.measureText(ELLIPSIS + OPEN_SUFFIX)
        val fit = paint.breakText(source, lineStart, lineEnd, true, room.coerceAtLeast(0f), null)
        text = SpannableStringBuilder(source.subSequence(0, lineStart + fit)).append(ELLIPSIS)
            .appendSuffix(OPEN_SUFFIX, openSuffixColor)
    }

    private fun SpannableStringBuilder.appendSuffix(suffix: String, color: Int): SpannableStringBuilder {
        val start = length
        append(suffix)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                updateText()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    private companion object {
        const val ELLIPSIS = "…"
        const val OPEN_SUFFIX = "展开"
        const val CLOSE_SUFFIX = "收起"
    }
}
