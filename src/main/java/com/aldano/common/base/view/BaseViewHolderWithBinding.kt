/*
 * A holder whose itemView is the binding root, keeping the binding for requireBinding.
 */
package com.aldano.common.base.view

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewHolderWithBinding<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
