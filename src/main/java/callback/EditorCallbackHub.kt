package callback

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.EditText

/**
 * Follows the rich-text editor's fields: a link inserted into a field (RichTextEditor.insertText)
 * gets its address as a URLSpan over the inserted range, and the cursor goes after it, unless
 * that field is the bound one and is stopped.
 */
class EditorCallbackHub private constructor() {

    private var editText: EditText? = null
    private var stopped = false

    fun bind(editText: EditText?) {
        this.editText = editText
        stopped = false
    }

    fun stop(editText: EditText?) {
        if (editText === this.editText) stopped = true
    }

    fun resume(editText: EditText?) {
        if (editText === this.editText) stopped = false
    }

    fun onTextInserted(editText: EditText, start: Int, end: Int, text: String?) {
        if (stopped && editText === this.editText) return
        if (!text.isNullOrEmpty()) editText.text.setSpan(URLSpan(text), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.setSelection(end)
    }

    companion object {
        private val hub by lazy { EditorCallbackHub() }

        @JvmStatic
        fun getInstance(): EditorCallbackHub = hub
    }
}
