/*
 * Adds fixed-width gaps between RecyclerView items and fills them with one color, for grid and
 * linear layouts in either orientation. getItemOffsets reserves the gap around each item, and in
 * grids it splits each gap between the two neighbouring columns or rows. The onDraw helpers then
 * paint strips over those reserved areas, using the same per-column formula so the strips line up.
 * init reads the constructor values once to set the paint and the default border margins, so
 * setting color after construction does not change what is drawn.
 */
package com.aldano.star.home.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * 简单的间距线，没有过多的判断
 */
class MyItemDecoration @JvmOverloads constructor(var decorationWidth: Int = 0,var color: Int = 0,
                       var decorationMarginLeft: Int = 0,var decorationMarginRIght: Int = 0,
                       var hasBorder:Boolean = false,
                       var borderMarginLeft:Int = 0,var borderMarginRight:Int = 0
) : RecyclerView.ItemDecoration() {

    private val ATTRS = intArrayOf(android.R.attr.listDivider)
    /**
     * Scratch rectangle that getDecoratedBoundsWithMargins overwrites for each child in turn, so
     * it only holds the current child's bounds inside one loop iteration.
     */
    private val mBounds = Rect()
    private val paint = Paint()

    init {
        // Drawing uses only this paint, so the color is fixed from this point on.
        if(color == 0)paint.color = Color.TRANSPARENT else paint.color = color
        paint.strokeWidth = decorationWidth.toFloat()
        if(hasBorder){
            // With a border, a zero margin falls back to the gap width. For example,
            // decorationWidth 10 with no margins gives a 10-pixel inset at each end of a linear
            // list. In a vertical list these two values act as the top and bottom insets.
            if(borderMarginLeft == 0)borderMarginLeft = decorationWidth
            if(borderMarginRight == 0)borderMarginRight = decorationWidth
        }
    }

    /**
     * 这个方法会在绘制Item之前调用
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // GridLayoutManager must be tested first because it is a subclass of LinearLayoutManager.
        // Any other layout manager gets no drawing.
        when {
            parent.layoutManager is GridLayoutManager -> {
                when {
                    (parent.layoutManager as GridLayoutManager).orientation == GridLayoutManager.VERTICAL -> drawGridVertical(c,parent)
                    else -> drawGridHorizontal(c,parent)
                }
            }
            parent.layoutManager is LinearLayoutManager -> {
                when {
                    (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL -> drawVertical(c,parent)
                    else -> drawHorizontal(c,parent)
                }
            }
        }
    }

    /**
     * 横向绘制Gird
     */
    private fun drawGridHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        // Each item's share of the gaps in its row: spanCount-1 gaps of decorationWidth spread
        // over spanCount items, using integer division. For example, width 10 and 2 spans give 5.
        // getItemOffsets uses the same value, which keeps the painted strips aligned with the
        // offsets.
        val averageWidth = decorationWidth * (spanCount-1) / spanCount

        val paddingTop: Int
        val canvasBottom: Int
        val canvasWidth: Int
        // Clipping to the padded area keeps strips out of the padding. Without clipToPadding, the
        // whole view is used.
        if (parent.clipToPadding) {
            paddingTop = parent.paddingTop
            canvasBottom = parent.height - parent.paddingBottom
            canvasWidth = parent.width - parent.paddingRight
            canvas.clipRect(parent.paddingLeft, paddingTop, canvasWidth, canvasBottom)
        } else {
            canvasBottom = parent.height
            paddingTop = 0
            canvasWidth = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val realSize = decorationWidth
            // Subtracting this row's bottom offset from the decorated bottom gives the item's own
            // bottom edge, where the strip starts. The row comes from the child index i, so it
            // matches the adapter's row only when the first attached child is in row 0.
            val startPosition = mBounds.bottom + Math.round(child.translationY) - ((i%spanCount+1)*averageWidth-decorationWidth*(i%spanCount))
            canvas.drawRect(mBounds.left.toFloat(), startPosition.toFloat(), (mBounds.right - decorationWidth).toFloat(), (startPosition + realSize).toFloat(), paint)

            val pos = mBounds.left + Math.round(child.translationX)
            // Vertical strip decorationWidth wide, placed just left of the decorated bounds and
            // running the full clipped height.
            canvas.drawRect(pos.toFloat()-decorationWidth, paddingTop.toFloat(), pos.toFloat(), canvasBottom.toFloat(), paint)
        }
        canvas.restore()
    }

    /**
     * 纵向绘制Gird
     */
    private fun drawGridVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val averageWidth = decorationWidth * (spanCount-1) / spanCount

        val count = parent.childCount
        val paddingLeft: Int
        val canvasRight: Int
        if (parent.clipToPadding) {
            paddingLeft = parent.paddingLeft
            canvasRight = parent.width - parent.paddingRight
            canvas.clipRect(paddingLeft, parent.paddingTop, canvasRight,
                    parent.height - parent.paddingBottom)
        } else {
            paddingLeft = 0
            canvasRight = parent.width
        }

        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val realSize = decorationWidth
            // mBounds.right includes this column's right offset, so subtracting it gives the
            // item's right edge. For example, with 2 spans and width 10, column 0 has offset 5, so
            // the strip starts 5 pixels inside the bounds and is 10 wide. The column comes from
            // the child index i, not the adapter position.
            val startPosition = mBounds.right + Math.round(child.translationX) - ((i%spanCount+1)*averageWidth-decorationWidth*(i%spanCount))
            val bottom: Int = startPosition + realSize

            canvas.drawRect(startPosition.toFloat(), (mBounds.top + Math.round(child.translationY)).toFloat(), bottom.toFloat(), (mBounds.bottom + Math.round(child.translationY)).toFloat(), paint)

            val pos = mBounds.top + Math.round(child.translationY)
            // Horizontal strip ending at the top of the decorated bounds, which lies in the bottom
            // offset of the row above. It is inset by the two decoration margins.
            canvas.drawRect((paddingLeft+decorationMarginLeft).toFloat(), pos.toFloat()-decorationWidth, (canvasRight-decorationMarginRIght).toFloat(),pos.toFloat(), paint)
        }
        canvas.restore()
    }

    /**
     * 纵向绘制Linear
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val canvasRight: Int
        val canvasLeft: Int
        if (parent.clipToPadding) {
            canvasLeft = parent.paddingLeft
            canvasRight = parent.width - parent.paddingRight
            canvas.clipRect(canvasLeft, parent.paddingTop, canvasRight,
                    parent.height - parent.paddingBottom)
        } else {
            canvasRight = parent.width
            canvasLeft = 0
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Skips the last attached child, which is the last visible one and not necessarily the
            // adapter's last item.
            if (i != childCount-1) {
                parent.getDecoratedBoundsWithMargins(child, mBounds)
                val bottom = mBounds.bottom + Math.round(child.translationY)
                // The strip covers the bottom decorationWidth pixels of the decorated bounds,
                // which is the bottom offset reserved in getItemOffsets. It follows translationY
                // so it moves with animated items.
                val top = bottom - decorationWidth
                canvas.drawRect((canvasLeft+decorationMarginLeft).toFloat(), top.toFloat(), (canvasRight-decorationMarginRIght).toFloat(), bottom.toFloat(), paint)
            }
        }
        canvas.restore()
    }

    /**
     * 横向绘制Linear
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val paddingTop: Int
        val canvasBottom: Int
        val canvasRight: Int

        if (parent.clipToPadding) {
            paddingTop = parent.paddingTop
            canvasBottom = parent.height - parent.paddingBottom
            canvasRight = parent.width - parent.paddingRight
            canvas.clipRect(parent.paddingLeft, paddingTop, canvasRight,
                    canvasBottom)
        } else {
            canvasBottom = parent.height
            paddingTop = 0
            canvasRight = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // As in drawVertical, the last attached child gets no strip.
            if (i != childCount-1){
                val child = parent.getChildAt(i)
                // The layout manager is non-null here because onDraw only calls this method when
                // it is a LinearLayoutManager.
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child,mBounds)
                val right = mBounds.right + Math.round(child.translationX)
                // The strip covers the rightmost decorationWidth pixels of the decorated bounds,
                // which is the right offset reserved for each item.
                canvas.drawRect((right - decorationWidth).toFloat(), paddingTop.toFloat(), right.toFloat(), canvasBottom.toFloat(), paint)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call clears outRect to zero, so any side not assigned below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        // A zero width removes all offsets, including the border insets.
        if(decorationWidth == 0){
            outRect.set(0,0,0,0)
            return
        }
        // The grid column is taken as adapter position modulo spanCount, which matches the real
        // column only when every item occupies a single span.
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        when {
            parent.layoutManager is GridLayoutManager -> {
                val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                val orientation = (parent.layoutManager as GridLayoutManager).orientation
                val averageWidth = decorationWidth * (spanCount-1) / spanCount

                when {
                    orientation == GridLayoutManager.VERTICAL -> {
                        when (hasBorder) {
                            true -> {
                                // Items in the first row, by layout position, also get a top inset
                                // of decorationWidth.
                                if (parent.getChildLayoutPosition(view) < spanCount) {
                                    outRect.top = decorationWidth
                                    outRect.bottom = decorationWidth
                                    // The left offset grows and the right offset shrinks by
                                    // column, so each gap adds up to decorationWidth. For example,
                                    // with width 10 and 2 spans, column 0 gets left 0 and right 5,
                                    // and column 1 gets left 5 and right 0. The gap is 10 and both
                                    // outer edges are flush.
                                    outRect.left = (decorationWidth - averageWidth) * (childAdapterPosition % spanCount)
                                    outRect.right = (childAdapterPosition % spanCount + 1) * averageWidth - decorationWidth * (childAdapterPosition % spanCount)
                                } else {
                                    outRect.left = (decorationWidth - averageWidth) * (childAdapterPosition % spanCount)
                                    outRect.right = (childAdapterPosition % spanCount + 1) * averageWidth - decorationWidth * (childAdapterPosition % spanCount)
                                    outRect.bottom = decorationWidth
                                }
                            }
                            else -> {
                                // Without a border, only the column split and a bottom gap are
                                // applied. No top inset is added, even for the first row.
                                outRect.left = (decorationWidth - averageWidth) * (childAdapterPosition % spanCount)
                                outRect.right = (childAdapterPosition % spanCount + 1) * averageWidth - decorationWidth * (childAdapterPosition % spanCount)
                                outRect.bottom = decorationWidth
                            }

                        }
                    }
                    else -> {
                        when (hasBorder) {
                            true -> {
                                // In a horizontal grid with a border, the first column gets a
                                // left inset, and each row gets its share of the gaps above and
                                // below.
                                outRect.top = (decorationWidth - averageWidth) * (childAdapterPosition % spanCount)
                                outRect.bottom = (childAdapterPosition % spanCount + 1) * averageWidth - decorationWidth * (childAdapterPosition % spanCount)
                                // Items in the first column, by layout position, also get the left
                                // inset.
                                if(parent.getChildLayoutPosition(view) < spanCount){
                                    outRect.right = decorationWidth
                                    outRect.left = decorationWidth
                                }else{
                                    outRect.right = decorationWidth
                                }
                            }
                            else -> {
                                // Same split between rows as above, with only a right gap and no
                                // left inset.
                                outRect.top = (decorationWidth - averageWidth) * (childAdapterPosition % spanCount)
                                outRect.bottom = (childAdapterPosition % spanCount + 1) * averageWidth - decorationWidth * (childAdapterPosition % spanCount)
                                outRect.right = decorationWidth
                            }
                        }
                    }
                }
            }
            parent.layoutManager is LinearLayoutManager -> {
                // 如果是竖直方向的
                when {
                    (parent.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL -> {
                        when (hasBorder) {
                            true -> {
                                when {
                                    // In a vertical list, the first item's top inset is
                                    // borderMarginLeft.
                                    parent.getChildLayoutPosition(view) == 0 -> {
                                        outRect.top = borderMarginLeft
                                        outRect.bottom = if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) borderMarginRight else decorationWidth
                                    }
                                    // A null adapter counts as zero items, so this branch never
                                    // matches then. A single item takes the first branch, which
                                    // also gives it borderMarginRight below.
                                    parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1 -> outRect.bottom = borderMarginRight
                                    else -> outRect.bottom = decorationWidth
                                }
                            }
                            else -> {
                                // Without a border, every item, including the last, reserves a
                                // bottom gap. Only the drawing leaves the last visible gap
                                // unpainted.
                                outRect.bottom = decorationWidth
                            }
                        }
                    }
                    else -> {
                        // 如果是横向的
                        when (hasBorder) {
                            true -> {
                                when {
                                    parent.getChildLayoutPosition(view) == 0 -> {
                                        outRect.right = if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) borderMarginRight else decorationWidth
                                        outRect.left = borderMarginLeft
                                    }
                                    // Same rule sideways: a single item takes the first branch,
                                    // which also gives it borderMarginRight.
                                    parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1 -> outRect.right = borderMarginRight
                                    else -> outRect.right = decorationWidth
                                }
                            }
                            else -> {
                                // Without a border, every item, including the last, reserves a
                                // right gap.
                                outRect.right = decorationWidth
                            }
                        }
                    }
                }
            }
        }

    }

    inner class Build {
        var decorationWidth = 0
        var color = 0
        var marginLeft = 0
        var marginRight = 0
    }
}
