/*
 * Holder for text editor rows that caches the etRichText input found when the row view is created.
 */
package com.aldano.star.widget.richtext

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.star.R

class RichTextEditorViewHolder (view: View) : BaseViewHolder(view) {
    var editText: DeletableEditText? = null

    init {
        editText = view.findViewById(R.id.etRichText)

    }
}
