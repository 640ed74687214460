package callback

import android.widget.EditText

/**
 * Follows the rich-text editor's current field: while bound and not stopped, text inserted into
 * that field leaves the cursor after the inserted range.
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
        if (stopped || editText !== this.editText) return
        editText.setSelection(end)
    }

    companion object {
        private val hub by lazy { EditorCallbackHub() }

        @JvmStatic
        fun getInstance(): EditorCallbackHub = hub
    }
}
