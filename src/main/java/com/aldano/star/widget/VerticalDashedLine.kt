/*
 * A RecyclerView that also paints a gray dashed vertical line down its left edge, from top to
 * bottom, with a paint configured once in init.
 */
package com.aldano.star.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.aldano.star.R

import app.image2.AppContext

/**
 * Describe：虚线竖线
 */
class VerticalDashedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        linePaint.color = AppContext.getColor(R.color.color_D5D5D5)
        // A 1dp stroke converted to pixels, for example 3 px at density 3.
        linePaint.strokeWidth = ConvertUtils.dp2px(1.0f).toFloat()
        linePaint.style = Paint.Style.STROKE
        // The dashes are 4 on and 1 off, in ConvertUtils.dp2px units.
        linePaint.pathEffect = DashPathEffect(floatArrayOf(ConvertUtils.dp2px(4.0f).toFloat(), ConvertUtils.dp2px(1.0f).toFloat()), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw, with dash phase 0 starting the pattern at y = 0; child views,
        // drawn later by dispatchDraw, paint over it.
        canvas?.drawLine(0f, 0f, 0f, height.toFloat(), linePaint)
    }

}
