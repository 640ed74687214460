/*
 * Base adapter where each subclass names one layout, and every view holder wraps parent.inflate2
 * of it.
 */
package app.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import view4.inflate2

abstract class BaseLayoutAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(0) {
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate2(getLayoutResId()))
    }
}
