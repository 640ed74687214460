/*
 * A horizontal RecyclerView that owns its own VideoAdapter and spaces cards with transparent
 * dividers, so callers only hand it a list through setNewInstance.
 */
package com.aldano.star.main.game.detail.video

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.feed.GameVideoEntity
import com.aldano.common.base.wiget.VerticalDividerItemDecoration
import com.aldano.star.R

class VideoRecyclerView: RecyclerView {

    private val adapter = VideoAdapter()


    /**
     * Each shorter constructor delegates down, so every path runs the setup in the three-argument
     * constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        overScrollMode = OVER_SCROLL_NEVER

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(
            VerticalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent))
                .sizeResId(R.dimen.medium_divider)
                .build()
        )
        setAdapter(adapter)
    }

    fun setNewInstance(list: List<GameVideoEntity>) {
        // toMutableList builds a new list for the adapter, which takes a MutableList, so the
        // caller's list object is not the one the adapter holds.
        adapter.setNewInstance(list.toMutableList())
    }
}
