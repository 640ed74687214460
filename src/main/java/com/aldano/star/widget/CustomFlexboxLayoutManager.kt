package com.aldano.star.widget

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Row-wrapping flexbox layout manager, limited to maxLine lines when one is given.
 */
class CustomFlexboxLayoutManager(context: Context) : FlexboxLayoutManager(context) {

    constructor(context: Context, maxLine: Int) : this(context) {
        setMaxLine(maxLine)
    }

    /**
     * FlexboxLayoutManager casts its children's params to its own type, but RecyclerView asks the
     * layout manager to convert the params of views inflated elsewhere (such as adapter headers)
     * through this method, which by default returns plain RecyclerView params.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams =
        when (lp) {
            is RecyclerView.LayoutParams -> FlexboxLayoutManager.LayoutParams(lp)
            is ViewGroup.MarginLayoutParams -> FlexboxLayoutManager.LayoutParams(lp)
            else -> FlexboxLayoutManager.LayoutParams(lp)
        }
}
