/*
 * Builds a rich-text article and either publishes it or saves it as a draft. The article is made
 * of a title, an editor holding text, picture, video, game-card and link items, and an optional
 * cover. Videos upload as soon as they are inserted, and publishing waits until each video has a
 * url. Pictures, video covers and the article cover upload together in uploadFilesThenContinue.
 * That method writes the returned urls onto the editor's entities and onto coverUrl and then calls
 * continueFlow, which uses publishStep to choose between publishing and saving. Game, column,
 * topic, draft and cover-size state comes from BasePublishFragment.
 */
package com.aldano.star.main.publish

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import app.richtext.RichTextFunctionProvider
import com.luck.picture.lib.config.SelectMimeType
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.aldano.star.databinding.FragmentPublishRichTextBinding
import com.aldano.star.main.publish.drafts.DraftsActivity
import com.aldano.star.main.publish.function.RichTextFunctionAdapter
import com.aldano.star.main.publish.function.RichTextFunctionEnum
import com.aldano.star.main.publish.game.SelectGameActivity
import com.aldano.star.main.publish.topic.AddTopicActivity
import com.aldano.star.utils.upload.UploadHelper
import app.common.setThrottledClickListener
import app.image2.LoadingDialog
import app.image2.loadFile
import app.image2.loadUrlDefaults
import app.picture.PictureSelector
import app.network.ToastUtils2
import richtext.RichTextConverter
import richtext.RichTextEditorVideoEntity
import richtext.RichTextImageEntity
import richtext.RichTextSpanParser
import java.io.File

/**
 * Screen for posting a rich-text article (content_type "2") or saving it as a draft. Text,
 * pictures, videos, game cards and links go into the editor; videos upload when inserted, pictures
 * and covers when the article is published or saved.
 */
class PublishRichTextFragment : BasePublishFragment() {
    private val binding: FragmentPublishRichTextBinding by FragmentBindingDelegate(FragmentPublishRichTextBinding::class.java)

    /**
     * Marks this screen as post kind 2, rich text.
     */
    override val contentType = 2

    //封面：本地文件（未上传）或已上传的url
    private var coverFile: File? = null
    /**
     * At most one source is current. Picking a cover sets the file and clears the url, and opening
     * a draft sets the url and clears the file. Deleting clears both, and an upload sets the url
     * while keeping the file.
     */
    private var coverUrl: String? = null

    /** Set while the game picker was opened from the function bar, so the pick becomes a card. */
    private var pickingGameCard = false

    private val functionAdapter by lazy { RichTextFunctionAdapter() }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_publish_rich_text
    }

    override fun initView(view: View?) {
        super.initView(view)
        initFunctionList()
        initTopicList()
        initPlateList()
        if (gameId.isNullOrEmpty()) {
            binding.llPlateInfo.visibility = View.INVISIBLE
        }
        updateGameInfo()
        // Nothing is set yet, so this shows the empty cover prompt.
        refreshCoverView()
        bindListeners()
    }

    private fun initFunctionList() {
        binding.rvFunction.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFunction.adapter = functionAdapter
        functionAdapter.setList(RichTextFunctionProvider.getFunctions())
    }

    private fun bindListeners() {
        binding.ivClose.setThrottledClickListener { showExitDialog() }
        binding.ivDrafts.setThrottledClickListener { DraftsActivity.launch(context, 2) }
        binding.layoutCover.setThrottledClickListener { selectCover() }
        binding.ivCoverDelete.setThrottledClickListener {
            // Both sources are cleared, so neither the upload nor the request will carry a cover.
            coverFile = null
            coverUrl = null
            refreshCoverView()
        }
        functionAdapter.setOnItemClickListener { _, _, position ->
            onFunctionClick(functionAdapter.data[position])
        }
        binding.richTextEditor.setInputCallback { textTotal, _, _, _ ->
            binding.tvTextTotal.text = textTotal.toString()
        }
        // A new local thumbnail path with an emptied url puts this video cover back among the
        // files that uploadFilesThenContinue picks up.
        binding.richTextEditor.setChangeVideoThumbCallback { position, entity ->
            PictureSelector.fromFragment(this)
                .setChooseMode(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .startSelection { result ->
                    if (result.isNotEmpty()) {
                        entity.coverPathText = result[0].realPath
                        entity.coverUrlText = ""
                        binding.richTextEditor.getAdapterImpl().notifyItemChanged(position)
                    }
                }
        }
        binding.llGameInfo.setThrottledClickListener {
            // Cleared so the pick sets the post's game through the base class and is not inserted
            // as a card.
            pickingGameCard = false
            SelectGameActivity.start(requireContext())
        }
        binding.llAddTopic.setThrottledClickListener { AddTopicActivity.start(requireContext(), topicAdapter.data) }
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                topicAdapter.removeItem(position)
            }
        }
        countLength(binding.etTitle, binding.tvTitleCount, 30)
        binding.tvPublish.setThrottledClickListener(1000L) { checkAndPublish() }
    }

    private fun onFunctionClick(function: RichTextFunctionEnum) {
        when (function) {
            // Up to nine pictures per pick go into the editor as local files; they are uploaded
            // only when the article is published or saved.
            RichTextFunctionEnum.IMAGE -> PictureSelector.fromFragment(this)
                .setChooseMode(SelectMimeType.ofImage())
                .setMaxSelectNum(9)
                .startSelection { result -> binding.richTextEditor.addImages(result) }

            RichTextFunctionEnum.VIDEO -> PictureSelector.fromFragment(this)
                .setChooseMode(SelectMimeType.ofVideo())
                .setMaxSelectNum(1)
                .startSelection { result ->
                    if (result.isNotEmpty()) {
                        binding.richTextEditor.addVideo(result[0])
                        // The video starts uploading at once, and checkAndPublish refuses to
                        // publish while any video has no url.
                        uploadVideo(File(result[0].realPath))
                    }
                }

            RichTextFunctionEnum.GAME -> {
                pickingGameCard = true
                SelectGameActivity.start(requireContext())
            }

            RichTextFunctionEnum.LINK -> InsertLinkDialog(requireContext())
                .setConfirmListener { url, title -> binding.richTextEditor.insertText(url, title) }
                .show()

            // Bold, italic and underline only style text already selected; nothing applies to text
            // typed later.
            RichTextFunctionEnum.BOLD -> styleSelection(StyleSpan(Typeface.BOLD))
            RichTextFunctionEnum.ITALIC -> styleSelection(StyleSpan(Typeface.ITALIC))
            RichTextFunctionEnum.UNDERLINE -> styleSelection(UnderlineSpan())
        }
    }

    /** Applies the style to the text selected in the focused paragraph. */
    private fun styleSelection(span: Any) {
        // The style only applies when the activity's focused view is an EditText, which is the
        // paragraph being edited.
        val editText = activity?.currentFocus as? EditText ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        // A selectionStart below 0 means there is no selection, and end <= start means an empty
        // one; either way no span is set.
        if (start < 0 || end <= start) return
        // SPAN_EXCLUSIVE_INCLUSIVE lets text typed right after the selection take the style, but
        // not text typed before it.
        editText.text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    private fun uploadVideo(file: File) {
        // Each video gets its own UploadHelper, separate from the shared uploadHelper used for
        // pictures and covers; progress and result go straight to the editor.
        UploadHelper(this, requireContext()).uploadVideo(file, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                if (!isAdded) return
                binding.richTextEditor.updateUploadProgress(progress)
            }

            override fun onSuccess(url: String) {
                if (!isAdded) return
                binding.richTextEditor.onUploadFinished(true, url)
            }

            override fun onFailure(code: Int, msg: String?) {
                if (!isAdded) return
                binding.richTextEditor.onUploadFinished(false, msg ?: "")
            }
        })
    }

    private fun selectCover() {
        PictureSelector.fromFragment(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .startSelection { result ->
                if (result.isNotEmpty()) {
                    // A newly picked cover replaces any url and takes its own size, and it will be
                    // uploaded on the next publish or save.
                    coverFile = File(result[0].realPath)
                    coverWidth = result[0].width
                    coverHeight = result[0].height
                    coverUrl = null
                    refreshCoverView()
                }
            }
    }

    private fun refreshCoverView() {
        val hasCover = coverFile != null || !coverUrl.isNullOrEmpty()
        binding.ivCover.visibility = if (hasCover) View.VISIBLE else View.GONE
        binding.ivCoverDelete.visibility = if (hasCover) View.VISIBLE else View.GONE
        binding.ivCoverIcon.visibility = if (hasCover) View.GONE else View.VISIBLE
        binding.tvCoverText.visibility = if (hasCover) View.GONE else View.VISIBLE
        // The local file wins over the url, so a cover still shows its file after the upload has
        // set coverUrl.
        if (coverFile != null) {
            binding.ivCover.loadFile(coverFile)
        } else if (!coverUrl.isNullOrEmpty()) {
            binding.ivCover.loadUrlDefaults(coverUrl, R.drawable.placeholder_icon_post1)
        }
    }

    override fun fillDraft() {
        draft?.let {
            fillDraftChoices(it, binding.etTitle)
            coverFile = null
            coverUrl = it.cover_url
            coverWidth = it.cover_width?.toIntOrNull() ?: 100
            coverHeight = it.cover_height?.toIntOrNull() ?: 100
            refreshCoverView()
            // The counters are restored from the parsed draft so the editor's totals and the text
            // count start from the draft's content.
            val content = RichTextSpanParser.parseContent(it.json_content?.toMutableList())
            val editor = binding.richTextEditor
            editor.imageTotal = content.imageCount
            editor.videoTotal = content.videoCount
            editor.setGameCardTotal(content.gameCardCount)
            editor.textTotal = content.textCount
            editor.getAdapterImpl().setList(content.dataList)
            binding.tvTextTotal.text = content.textCount.toString()
        }
    }

    /**
     * Uploads the local pictures and covers (the article cover and video covers), writes the urls
     * back, then publishes or saves.
     */
    private fun uploadFilesThenContinue() {
        val items = binding.richTextEditor.getAdapterImpl().data
        // Pictures with an empty imageUrl are the ones not yet uploaded; only video covers with a
        // local path and no url are added.
        val images = items.filterIsInstance<RichTextImageEntity>().filter { it.imageUrl.isEmpty() }
        val videoCovers = items.filterIsInstance<RichTextEditorVideoEntity>()
            .filter { it.coverUrlText.isEmpty() && it.coverPathText.isNotEmpty() }
        val cover = if (coverUrl.isNullOrEmpty()) coverFile else null
        // The order is pictures, then video covers, then the cover. onSuccess reads the urls back
        // in this same order: with 2 pictures, 1 video cover and a cover, url "a,b,c,d" gives the
        // pictures a and b, the video cover c and the cover d.
        val files = images.map { File(it.localPath) } + videoCovers.map { File(it.coverPathText) } + listOfNotNull(cover)
        if (files.isEmpty()) {
            continueFlow()
            return
        }
        uploadHelper.uploadImages(files, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                if (!isAdded) return
                LoadingDialog.showOrUpdate(requireContext(), "图片上传中.." + progress + "%")
            }

            override fun onSuccess(url: String) {
                if (!isAdded) {
                    LoadingDialog.dismissAsync()
                    return
                }
                val urls = url.split(",").iterator()
                // The urls are written onto the entities themselves, so a later publish or save
                // finds them non-empty and does not upload them again.
                images.forEach { if (urls.hasNext()) it.imageUrl = urls.next() }
                videoCovers.forEach { if (urls.hasNext()) it.coverUrlText = urls.next() }
                if (cover != null && urls.hasNext()) coverUrl = urls.next()
                continueFlow()
            }

            override fun onFailure(code: Int, msg: String?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(msg)
            }
        })
    }

    private fun continueFlow() {
        when (publishStep) {
            1 -> publishRichText()
            2 -> submitDraft()
        }
    }

    private fun submitDraft() {
        val column = columnId
        val tags: String = tagIds
        val title: String = binding.etTitle.text.toString().trim()
        // buildContent turns the editor items into the json content, together with a text value
        // that is sent as desc.
        val content = RichTextConverter.buildContent(binding.richTextEditor.getAdapterImpl().data)
        val request = if (draft == null) {
            ApiManager.service.draftsSave(title, jsonContent = content.content, gid = gameId, columnId = column, tagsIds = tags, contentType = "2", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, desc = content.textValue)
        } else {
            ApiManager.service.draftsEdit(draft?.drafts_id, title, jsonContent = content.content, gid = gameId, columnId = column, tagsIds = tags, contentType = "2", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, desc = content.textValue)
        }
        sendDraft(request)
    }

    private fun publishRichText() {
        val title: String = binding.etTitle.text.toString().trim()
        val content = RichTextConverter.buildContent(binding.richTextEditor.getAdapterImpl().data)
        sendPost(ApiManager.service.publishRichText(gameId, columnId, tagIds, "2", title, coverUrl, coverWidth, coverHeight, content.content, content.textValue, draft?.drafts_id))
    }

    private fun checkAndPublish() {
        if (binding.etTitle.text.toString().trim().isEmpty()) {
            ToastUtils2.showToast(R.string.please_input_title)
            return
        }
        // Each video must have finished uploading, i.e. have a url, before the game check and
        // before anything is sent.
        val videos = binding.richTextEditor.getAdapterImpl().data.filterIsInstance<RichTextEditorVideoEntity>()
        if (videos.any { it.videoUrlText.isEmpty() }) {
            ToastUtils2.showToast(R.string.video_update_wait)
            return
        }
        if (gameId.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.please_select_game)
            return
        }
        publishStep = 1
        LoadingDialog.showMessage(requireContext(), "发布中..")
        uploadFilesThenContinue()
    }

    override fun saveDraft() {
        publishStep = 2
        LoadingDialog.showOrUpdate(requireContext(), "保存中..")
        uploadFilesThenContinue()
    }

    /** Keyboard shown: the bottom rows give way and the function bar tools become active. */
    fun showFunctionMode(keyboardHeight: Int) {
        // clBottom holds the cover, game, plate and topic rows; the function bar is enabled while
        // typing.
        binding.clBottom.visibility = View.GONE
        functionAdapter.setSelected(true)
    }

    /** Keyboard hidden: the bottom rows come back and the tools are greyed. */
    fun showEditorMode(keyboardHeight: Int) {
        binding.clBottom.visibility = View.VISIBLE
        functionAdapter.setSelected(false)
    }

    /** A game chosen from the function bar becomes a card in the text; one from the game row is the post's game. */
    override fun onGameChosen(bean: GameListBean) {
        if (pickingGameCard) {
            pickingGameCard = false
            binding.richTextEditor.addGameCard(bean)
            return
        }
        super.onGameChosen(bean)
    }

    override fun hasUnsavedChanges(): Boolean {
        val title: String = binding.etTitle.text.toString().trim()
        return if (draft == null) {
            // With a draft open, the title and game are compared with the draft, but a local cover
            // file or any editor content counts as a change on its own.
            title.isNotEmpty() || !binding.richTextEditor.isContentEmpty() || coverFile != null
        } else {
            "${draft!!.title}" != title || gameId != draft!!.gid || coverFile != null || !binding.richTextEditor.isContentEmpty()
        }
    }

    /** Back: leaves at once without edits, else offers to save a draft. */
    fun handleClose() = showExitDialog()
}
