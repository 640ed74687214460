/*
 * Edits a post as a vertical list in which text items alternate with image, video and game-card
 * widgets. Inserting a widget either splits the focused text item at the cursor or, when one side
 * of the cursor is blank, places the widget without splitting; deleting a widget merges the text
 * items on either side of it. The adapter's focus listener fills currentEditText and
 * focusedPosition, and the insert methods rely on both, so they do nothing until a text item has
 * gained focus. Counters for text length, images, videos and cards are pushed to inputCallback
 * after changes, and upload progress is routed to the video item at updatePosition.
 */
package com.aldano.star.widget.richtext

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.EditorCallbackHub
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import game.GameLabelFormatter
import richtext.RichTextEditorEntity
import richtext.RichTextEditorVideoEntity
import richtext.RichTextGameEntity
import richtext.RichTextImageEntity

class RichTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "RichTextEditor"
        /**
         * Shown in the first text item while it is the only item; restoreDefaultHint and
         * removeItem put it back.
         */
        const val defaultHint = "发表一下你的游戏简介 ~ 正确的添加话题可以让更多人看到哦"

        const val TYPE_IMAGE = 1

        const val TYPE_VIDEO = 2

        const val TYPE_GAME_CARD = 3
    }

    //当前获取焦点的editText
    private var currentEditText: EditText? = null

    /**
     * The image, video and card counters are adjusted by the add and remove methods. textTotal is
     * recomputed by recalculateTextTotal as the summed editableText lengths of all text items.
     */
    var imageTotal = 0
    var videoTotal = 0
    private var gameCardTotal = 0
    var textTotal = 0

    private var focusCallback: (() -> Unit)? = null
    private var inputCallback: ((Int, Int, Int, Int) -> Unit)? = null

    private var adapter: RichTextEditorAdapter = RichTextEditorAdapter()
    /**
     * Adapter index of the text item that last gained focus, or -1 before any focus. After an
     * insert it is advanced to the text item that follows the new widget.
     */
    private var focusedPosition = -1
    /**
     * Index of the video item whose upload is being reported; -1 until addVideo runs. It can go
     * stale after removals, and getCurrentUpdateVideoEntity corrects it.
     */
    private var updatePosition = -1

    init {
        val manager = LinearLayoutManager(context)
        layoutManager = manager
        setAdapter(adapter)

        // Only gaining focus is handled, so currentEditText keeps the last focused EditText after
        // it loses focus. focusCallback fires for any focused view, but position tracking changes
        // only for EditTexts.
        adapter.focusChangeListener = { adapterPosition, viewId, isFocused ->
            if (isFocused) {
                focusCallback?.invoke()
                if (viewId is EditText) {
                    currentEditText = viewId
                    focusedPosition = adapterPosition
                    adapter.focusPosition = adapterPosition
                }
            }
        }

        // The counts passed by the adapter are ignored; the total is rebuilt from every text item
        // instead.
        adapter.textChangeListener = { editTextTotal, richTextTotal ->
            recalculateTextTotal()
            notifyTotalsChanged()
        }

        adapter.setOnItemChildClickListener { _, view, adapterPosition ->
            if (view.id == R.id.ivDelete) {
                removeItem(adapterPosition)
            }
        }

        // 默认初始化列表
        adapter.setNewData(getInitData())
    }

    fun getAdapterImpl() = adapter

    fun setFocusCallback(callback: (() -> Unit)?) {
        focusCallback = callback
    }

    fun setInputCallback(callback: ((Int, Int, Int, Int) -> Unit)?) {
        inputCallback = callback
    }

    fun setGameCardTotal(total: Int) {
        gameCardTotal = total
    }

    /**
     * All three hand currentEditText to EditorCallbackHub, and it is null until a text item has
     * been focused.
     */
    fun bindEditorCallbacks() = EditorCallbackHub.getInstance().bind(currentEditText)

    fun stopEditorCallbacks() = EditorCallbackHub.getInstance().stop(currentEditText)

    fun resumeEditorCallbacks() = EditorCallbackHub.getInstance().resume(currentEditText)

    /**
     * updates the progress views of the video item being uploaded
     */
    fun updateUploadProgress(progress: Int) {
        // Nothing happens unless a video item is found. The views are looked up by position, and
        // when a lookup does not give the expected view type, only the stored uploadProgressValue
        // changes.
        getCurrentUpdateVideoEntity()?.let {
            if (it is RichTextEditorVideoEntity) {
                val tvProgress = adapter.getViewByPosition(updatePosition, R.id.tvProgress)
                val progressBar = adapter.getViewByPosition(updatePosition, R.id.progressUpload)
                if (tvProgress is TextView) {
                    val txt = "正在上传..." + progress + "%"
                    tvProgress.text = txt
                }
                if (progressBar is ProgressBar) {
                    progressBar.progress = progress
                }
                it.uploadProgressValue = progress
            }
        }
    }

    /**
     * updates the status of the video item being uploaded
     */
    fun onUploadFinished(isUploadSuccess: Boolean, msg: String) {
        getCurrentUpdateVideoEntity()?.let {
            if (it is RichTextEditorVideoEntity) {
                if (isUploadSuccess) {
                    // Status codes as used here: 1 while uploading (set in addVideo), 2 after a
                    // failure, 3 after success; on success msg is kept as the video URL.
                    it.uploadStatusValue = 3
                    it.videoUrlText = msg
                } else {  //upload failed
                    it.uploadStatusValue = 2
                }
                adapter.notifyItemChanged(updatePosition)
            }
        }
    }

    /**
     * restore first hint as "defaultHint" if adapter's data list size == 1
     */
    fun restoreDefaultHint() {
        // A size of 1 means that only the first text item is left.
        if (adapter.data.size == 1) {
            setFirstHint(defaultHint)
        }
    }

    /**
     * set a new hint in first item
     */
    private fun setFirstHint(newHint: String) {
        // Both the entity and, if its row is currently found, the EditText receive the hint.
        adapter.getItem(0)?.let { item ->
            if (item is RichTextEditorEntity) {
                // The hint is replaced only when it differs.
                if (item.hint != newHint) {
                    item.hint = newHint
                }
                val editText = adapter.getViewByPosition(0, R.id.etRichText)
                if (editText is EditText) {
                    editText.hint = item.hint
                    // when the hint is cleared and editText is empty, reset editText's editable
                    if (newHint.isEmpty() && editText.text.isEmpty()) {
                        item.text = ""
                        item.editableText = SpannableStringBuilder()
                        editText.setText("")
                    }
                }
            }
        }
    }

    /**
     * remove first item's hint
     */
    fun clearFirstHint() {
        // The first item's hint is dropped as soon as any widget exists, so insertItemAtCursor
        // calls this after every insert.
        if (adapter.data.size > 1) {
            setFirstHint("")
        }
    }

    /**
     * copy editable with every spans add it on the right position
     */
    private fun copyTextWithSpans(src: Editable?, start: Int, end: Int): SpannableStringBuilder {
        if (src == null) {
            return SpannableStringBuilder("")
        }

        // The text is copied as a plain string, then each span overlapping start..end is clipped
        // to that range and shifted left by start. Example: a span at 2..8 copied with start=5 and
        // end=10 is clipped to 5..8 and set at 0..3; the same span objects are attached to the
        // result.
        val result = SpannableStringBuilder(src.subSequence(start, end).toString())

        val spans = src.getSpans(start, end, Any::class.java)
        for (sp in spans) {
            var spanStart = src.getSpanStart(sp)
            if(spanStart < start) spanStart = start
            var spanEnd = src.getSpanEnd(sp)
            if(spanEnd > end) spanEnd = end
            if (spanStart <= spanEnd) {  // 确保是有效的span
                result.setSpan(
                    sp,
                    spanStart - start,
                    spanEnd - start,
                    src.getSpanFlags(sp)
                )
            }
        }
        return result
    }

    /**
     * 合并前一个editText最后的部分与后一个editText的第一部分, 保留所有span
     * @param before 编辑框前部分(所求editable尾部)
     * @param after  编辑框后部分(所求editable头部)
     * @return 合并后的editable
     */
    private fun mergeEditables(before: Editable?, after: Editable?): SpannableStringBuilder {
        // Spans from before keep their positions, and spans from after are shifted by before's
        // length. Example: with before "abc", a span at 0..2 in after lands at 3..5.
        val merged = SpannableStringBuilder()
        // ========== 1. 复制第一个 Editable（前部分），保留所有 span ==========
        if (before != null && before.isNotEmpty()) {
            merged.append(before.toString())
            val spans = before.getSpans(0, before.length, Any::class.java)
            for (span in spans) {
                val start = before.getSpanStart(span)
                val end = before.getSpanEnd(span)
                if (start <= end) {
                    merged.setSpan(span, start, end, before.getSpanFlags(span))
                }
            }
        }

        // ========== 2. 拼接第二个 Editable（后部分），并调整 span 位置 ==========
        if (after != null && after.isNotEmpty()) {
            val offset = before?.length ?: 0
            merged.append(after.toString())
            val spans = after.getSpans(0, after.length, Any::class.java)
            for (span in spans) {
                var start = after.getSpanStart(span) + offset
                var end = after.getSpanEnd(span) + offset
                if (start <= end) {
                    merged.setSpan(span, start, end, after.getSpanFlags(span))
                }
            }
        }

        return merged
    }

    /**
     * insert an item on current cursor
     */
    fun insertItemAtCursor(itemEntity: MultiItemEntity) {
        // Without a focused text item the call returns and nothing is inserted.
        val currentEt = currentEditText ?: return
        val cursorIndex = currentEt.selectionStart
        val beforeText = currentEditText?.text?.toString() ?: ""
        // Example: text "ab  cd" with the cursor at 4 gives beforeText2 "ab  ", beforeText3 "ab"
        // and afterText2 "cd". The split then happens at 2, so the spaces before the cursor move
        // into the second part "  cd".
        val beforeText2 = beforeText.substring(0, cursorIndex)
        val beforeText3 = beforeText2.trimEnd().toString()
        val afterText = beforeText.substring(cursorIndex)
        val afterText2 = afterText.trim().toString()

        val itemTotal = adapter.itemCount
        // An out-of-range focusedPosition falls back to the last item.
        var currentFocusPosition =
            if (focusedPosition in 0 until itemTotal) {
                focusedPosition
            } else {
                adapter.itemCount - 1 // 避免空指针
            }

        when {
            // The empty text item is added at insertPosition first, and the widget is then added
            // at the same index, which pushes the text item down. The result is text, widget,
            // empty text, so the widget sits at currentFocusPosition + 1 and a text item at + 2.
            beforeText.isEmpty() -> {  // 当前editText为空，直接在该editText后面插入
                val insertPosition = currentFocusPosition + 1
                insertEditableItem(insertPosition, "")
                adapter.addData(insertPosition, itemEntity)
            }

            beforeText3.isEmpty() -> {  // 如果cursor前面的文字都是空格，则不分割editText，直接在editText前面插入
                // The widget goes at currentFocusPosition and a new empty text item goes before
                // it, which again leaves the widget at + 1 and the original text, with its leading
                // spaces, at + 2.
                adapter.addData(currentFocusPosition, itemEntity)
                insertEditableItem(currentFocusPosition, "")
            }

            afterText2.isEmpty() -> {  // cursor后面的文字都是空格，则不分割editText，直接在后面插入
                val insertPosition = currentFocusPosition + 1
                insertEditableItem(insertPosition, "")
                adapter.addData(insertPosition, itemEntity)
            }

            else -> {  // 分割editText，在两个editText中间插入，需触发TextChanged
                // The focused field keeps the text up to the trimmed cursor point. The rest, with
                // its clipped spans, becomes a new text item after the widget, and the new item
                // reuses that Editable.
                val beforeEditable =
                    copyTextWithSpans(currentEditText?.text, 0, beforeText3.length)
                val afterEditable =
                    copyTextWithSpans(currentEditText?.text, beforeText3.length, beforeText.length)
                this.currentEditText?.setText(beforeEditable)
                val editEntity = adapter.getItem(currentFocusPosition) as? RichTextEditorEntity
                editEntity?.apply {
                    text = beforeEditable.toString()
                    editableText = beforeEditable
                }
                val insertPosition = currentFocusPosition + 1
                insertEditableItem(insertPosition, afterEditable, afterEditable)
                adapter.addData(insertPosition, itemEntity)

                // Counts are refreshed only in the split case, because only this branch rewrites
                // existing text.
                recalculateTextTotal()
                notifyTotalsChanged()
            }
        }

        clearFirstHint()
    }

    /**
     * add game card
     */
    fun addGameCard(bean: GameListBean?) {
        // Cards without a gid, or with no text field to insert at, are ignored.
        if (bean == null || bean.gid.isNullOrBlank() || currentEditText == null) {
            return
        }
        // A card without home_color falls back to the fixed grey shown here.
        val tags = GameLabelFormatter.formatLabel(bean.labels)
        val homeColor = bean.home_color ?: "#606770"
        val gameCard =
            RichTextGameEntity(bean.gid, bean.game_name.toString(), bean.icon.toString(), tags, homeColor)
        insertItemAtCursor(gameCard)
        // Every insert branch leaves the card at focus + 1 and a text item at focus + 2, so focus
        // moves by 2 onto that text item.
        advanceFocusPosition(2)
        gameCardTotal++
        notifyTotalsChanged()
    }

    /**
     * add a one or more imageWidget
     */
    fun addImages(list: List<LocalMedia>?) {
        if (list.isNullOrEmpty() || currentEditText == null) return
        for ((index, media) in list.withIndex()) {
            val imageEntity = RichTextImageEntity(media.realPath, "", 0)
            if (index == 0) {
                insertItemAtCursor(imageEntity)
            } else {
                // Each later image is added at focusedPosition + 2·index and an empty text item is
                // then placed before it. Example with two images and focus f: after the first
                // image the list is f text, f+1 img0, f+2 rest; the second image gives f+1 img0,
                // f+2 empty, f+3 img1, f+4 rest. Advancing by 4 therefore lands on the remaining
                // text.
                val position = focusedPosition + index * 2
                adapter.addData(position, imageEntity)
                insertEditableItem(position, "")
            }
        }
        advanceFocusPosition(list.size * 2)
        imageTotal += list.size
        notifyTotalsChanged()
    }

    /**
     * insert text at current cursor, will trigger editText's textWatcher
     */
    fun insertText(text: String?, replace: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val editText = currentEditText ?: return

        val start = editText.selectionStart
        // The inserted string is replace when it is non-empty, and end is measured from that
        // string. The hub is still given the original text.
        val commit = if (replace.isNullOrEmpty()) text else replace
        val end = start + commit.length
        // The string is inserted at selectionStart; any selected text is left in place.
        editText.text.insert(start, commit)

        EditorCallbackHub.getInstance().onTextInserted(editText, start, end, text)
    }

    /**
     * add a videoWidget
     */
    fun addVideo(media: LocalMedia?) {
        if (media == null || currentEditText == null) {
            return
        }
        // The picker leaves videoThumbnailPath null unless it was asked for a thumbnail; the
        // video then has no cover until one is chosen.
        val coverPath = media.videoThumbnailPath ?: ""
        val videoPath = media.path
        // Status 1 marks the new video as uploading, which is what getCurrentUpdateVideoEntity
        // searches for.
        val videoEntity = RichTextEditorVideoEntity(coverPath, "", videoPath, "", 0, 1)
        insertItemAtCursor(videoEntity)
        // The insert left the video at focusedPosition + 1, as long as focusedPosition was in
        // range.
        updatePosition = focusedPosition + 1
        advanceFocusPosition(2)
        videoTotal++
        notifyTotalsChanged()
    }

    fun isContentEmpty(): Boolean {
        // Content counts as empty only when all four counters are zero.
        return 0 == (textTotal + imageTotal + videoTotal + gameCardTotal)
    }

    private fun notifyTotalsChanged() {
        inputCallback?.invoke(textTotal, imageTotal, videoTotal, gameCardTotal)
    }

    private fun recalculateTextTotal() {
        var n = 0
        for (item in adapter.data) {
            if (item is RichTextEditorEntity) {
                // An item whose editableText is null, such as the initial hint item, counts as 0.
                n += item.editableText?.length ?: 0
            }
        }
        textTotal = n
    }

    private fun removeItem(adapterPosition: Int) {
        // Only items strictly between the first and the last can be removed, because those two are
        // text items. With a size of 3, only index 1 qualifies.
        if (adapterPosition !in 1 until adapter.data.size - 1) {
            return
        }
        val widgetItem = adapter.data[adapterPosition]
        when (widgetItem) {
            is RichTextImageEntity -> {
                imageTotal--
                notifyTotalsChanged()
            }

            is RichTextEditorVideoEntity -> {
                videoTotal--
                notifyTotalsChanged()
            }

            is RichTextGameEntity -> {
                gameCardTotal--
                notifyTotalsChanged()
            }

            else -> {
                // Text items are not removed by this path.
                return
            }
        }

        val headEditEntity = adapter.data[adapterPosition - 1] as? RichTextEditorEntity
        val tailEditEntity = adapter.data[adapterPosition + 1] as? RichTextEditorEntity

        if (headEditEntity != null && tailEditEntity != null) {
            val head = headEditEntity.editableText
            val tail = tailEditEntity.editableText

            // Both neighbours are given the same merged instance, and the tail item is removed
            // below.
            val mergedEditable = mergeEditables(head, tail)
            headEditEntity.editableText = mergedEditable
            tailEditEntity.editableText = mergedEditable

            val editText = adapter.getViewByPosition(adapterPosition - 1, R.id.etRichText)
            if (editText is EditText) {
                editText.setText(mergedEditable)
                editText.setSelection(mergedEditable.length)

                // 恢复hint(已经删到了头部)
                if (adapter.data.size == 3) {
                    headEditEntity.hint = RichTextEditor.defaultHint
                    editText.hint = RichTextEditor.defaultHint
                    requestLayout()
                }
            }
        }

        // 先移除该控件，再移除其后的editable
        adapter.removeAt(adapterPosition)
        // The second call removes the tail text item, which moved up into adapterPosition; its
        // content now lives in the head item.
        adapter.removeAt(adapterPosition)
    }

    private fun getInitData(): MutableList<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        // The hint item starts with a null editable, so it adds nothing to textTotal.
        val hintItem = RichTextEditorEntity("", null, defaultHint)
        list.add(hintItem)
        recalculateTextTotal()
        notifyTotalsChanged()
        return list
    }

    private fun advanceFocusPosition(offset: Int) {
        val itemTotal = adapter.itemCount
        val currentFocusPosition =
            if (focusedPosition in 0 until itemTotal) {
                focusedPosition
            } else {
                adapter.itemCount - 1 // 避免空指针
            }
        // The offset is applied to the in-range base, and the result is given to the adapter and
        // scrolled into view.
        focusedPosition = currentFocusPosition + offset
        adapter.focusPosition = focusedPosition
        scrollToPosition(focusedPosition)
    }

    /**
     * insert an editable item at position, also can give an editable to reuse.
     */
    private fun insertEditableItem(
        position: Int,
        editable: CharSequence,
        reuseEditable: Editable? = null
    ) {
        // The entity gets the string; without a reuseEditable its editable is null.
        val newEditEntity = RichTextEditorEntity(editable.toString(), reuseEditable)
        adapter.addData(position, newEditEntity)
    }

    private fun getCurrentUpdateVideoEntity(): MultiItemEntity? {
        // If updatePosition no longer holds the uploading video, the video item whose
        // uploadStatus is 1, the uploading state set in addVideo, is searched for and
        // updatePosition moves to it.
        var item = adapter.getItemOrNull(updatePosition)
        if (item !is RichTextEditorVideoEntity || item.uploadStatusValue != 1) {
            // the video item with an upload in progress is searched for
            for ((index, thumb) in adapter.data.withIndex()) {
                if (thumb is RichTextEditorVideoEntity && thumb.uploadStatusValue == 1) {
                    updatePosition = index
                    item = thumb
                    return item
                }
            }
        }
        // If no uploading video is found, the item at updatePosition is returned as it is, which
        // may be null or not a video.
        return item
    }

    /**
     * 设置封面
     */
    fun setChangeVideoThumbCallback(callback: ((Int, RichTextEditorVideoEntity) -> Unit)?) {
        // The listener is stored on the adapter, which decides when to call it.
        adapter.onChangeThumbListener = callback
    }

}
