/*
 * Keeps a ViewBinding inside an adapter holder so that callers can read it back with a typed cast.
 */
package com.aldano.common.base.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseBindingHolder : BaseViewHolder {
    private val binding: ViewBinding

    /**
     * A bare view is wrapped in a ViewBinding whose root is that same view.
     */
    constructor(itemView: View) : this(ViewBinding { itemView })
    constructor(binding: ViewBinding) : super(binding.getRoot()) {
        this.binding = binding
    }

    fun <VB : ViewBinding?> getBinding(): VB {
        // Unchecked cast: asking for the wrong type fails only where the result is used.
        return binding as VB
    }
}
