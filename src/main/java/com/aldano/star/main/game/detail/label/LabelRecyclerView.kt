/*
 * A RecyclerView preset for game labels: its constructor turns off nested scrolling and the
 * over-scroll effect, installs CustomFlexboxLayoutManager and attaches its own LabelAdapter.
 * Callers fill it through setNewInstance instead of setting an adapter themselves.
 */
package com.aldano.star.main.game.detail.label

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.aldano.star.main.game.detail.GameLabelEntity
import com.aldano.star.widget.CustomFlexboxLayoutManager

class LabelRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val labelAdapter = LabelAdapter()

    init {
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = CustomFlexboxLayoutManager(context)
        setAdapter(labelAdapter)
    }

    /**
     * Hands the list to the adapter's own setNewInstance.
     */
    fun setNewInstance(list: MutableList<GameLabelEntity>) {
        labelAdapter.setNewInstance(list)
    }
}
