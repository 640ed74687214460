package com.aldano.star.main.publish

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import app.richtext.RichTextFunctionProvider
import com.luck.picture.lib.config.SelectMimeType
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.bean.DraftsItemBean
import com.aldano.star.bean.GameListBean
import com.aldano.star.bean.PublishPostBean
import com.aldano.star.bean.TopicBean
import com.aldano.star.databinding.FragmentPublishRichTextBinding
import com.aldano.star.main.publish.drafts.DraftsActivity
import com.aldano.star.main.publish.function.RichTextFunctionAdapter
import com.aldano.star.main.publish.function.RichTextFunctionEnum
import com.aldano.star.main.publish.game.SelectGameActivity
import com.aldano.star.main.publish.topic.AddTopicActivity
import com.aldano.star.main.publish.topic.AddTopicAdapter
import com.aldano.star.utils.upload.UploadHelper
import common.ActivityCleanup
import app.common.AppUseReporter
import app.common.setThrottledClickListener
import content.MediaConverter
import app.ui.CommonDialog
import event.Event
import app.image2.LoadingDialog
import app.image2.loadFile
import app.image2.loadUrlDefaults
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picture.PictureSelector
import app.rx.RxTransformers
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
class PublishRichTextFragment : BaseFragment() {
    private val binding: FragmentPublishRichTextBinding by FragmentBindingDelegate(FragmentPublishRichTextBinding::class.java)

    //选中的游戏id
    private var gameId: String? = null

    //选中的游戏图标
    private var gameIcon: String? = null

    //选中的游戏名
    private var gameName: String? = null

    //话题列表
    private var topics: MutableList<TopicBean>? = null

    private var draft: DraftsItemBean? = null

    //封面：本地文件（未上传）或已上传的url
    private var coverFile: File? = null
    private var coverUrl: String? = null
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    /** Set while the game picker was opened from the function bar, so the pick becomes a card. */
    private var pickingGameCard = false

    private val topicAdapter by lazy { AddTopicAdapter() }

    private val plateAdapter by lazy { PublishSelectPlateAdapter() }

    private val functionAdapter by lazy { RichTextFunctionAdapter() }

    private val uploadHelper by lazy { UploadHelper(this, requireContext()) }

    //发布步骤  1-发布  2-保存草稿
    private var publishStep: Int = 1

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_publish_rich_text
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        gameId = arguments?.getString(PublishActivity.GAME_ID_KEY)
        gameName = arguments?.getString(PublishActivity.GAME_NAME_KEY)
        gameIcon = arguments?.getString(PublishActivity.GAME_ICON_KEY)
        arguments?.getParcelable<TopicBean>(PublishActivity.TOPIC_KEY)?.let { topics = mutableListOf(it) }
    }

    override fun initView(view: View?) {
        super.initView(view)
        initFunctionList()
        initTopicList()
        initPlateList()
        updateGameInfo()
        refreshCoverView()
        bindListeners()
    }

    override fun isReady(): Boolean {
        return true
    }

    private fun initFunctionList() {
        binding.rvFunction.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFunction.adapter = functionAdapter
        functionAdapter.setList(RichTextFunctionProvider.getFunctions())
    }

    private fun initPlateList() {
        binding.rvSelectPlate.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectPlate.adapter = plateAdapter
        if (gameId.isNullOrEmpty()) {
            binding.llPlateInfo.visibility = View.INVISIBLE
        } else {
            loadPlates()
        }
    }

    private fun initTopicList() {
        binding.rvAddTopic.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvAddTopic.adapter = topicAdapter
        topics?.let { topicAdapter.setList(it) }
    }

    private fun bindListeners() {
        binding.ivClose.setThrottledClickListener { handleClose() }
        binding.ivDrafts.setThrottledClickListener { DraftsActivity.launch(context, 2) }
        binding.layoutCover.setThrottledClickListener { selectCover() }
        binding.ivCoverDelete.setThrottledClickListener {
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
            pickingGameCard = false
            SelectGameActivity.start(requireContext())
        }
        binding.llAddTopic.setThrottledClickListener { AddTopicActivity.start(requireContext(), topicAdapter.data) }
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                topicAdapter.removeItem(position)
            }
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvTitleCount.text = binding.etTitle.text.toString().length.toString() + "/30"
            }
        })
        binding.tvPublish.setThrottledClickListener(1000L) { checkAndPublish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadHelper.releaseUploader()
    }

    override fun onDestroyView() {
        ActivityCleanup.release(findBaseActivity(), null)
        super.onDestroyView()
    }

    private fun onFunctionClick(function: RichTextFunctionEnum) {
        when (function) {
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

            RichTextFunctionEnum.BOLD -> styleSelection(StyleSpan(Typeface.BOLD))
            RichTextFunctionEnum.ITALIC -> styleSelection(StyleSpan(Typeface.ITALIC))
            RichTextFunctionEnum.UNDERLINE -> styleSelection(UnderlineSpan())
        }
    }

    /** Applies the style to the text selected in the focused paragraph. */
    private fun styleSelection(span: Any) {
        val editText = activity?.currentFocus as? EditText ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < 0 || end <= start) return
        editText.text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    private fun uploadVideo(file: File) {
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
        if (coverFile != null) {
            binding.ivCover.loadFile(coverFile)
        } else if (!coverUrl.isNullOrEmpty()) {
            binding.ivCover.loadUrlDefaults(coverUrl, R.drawable.placeholder_icon_post1)
        }
    }

    private fun fillDraft() {
        draft?.let {
            gameId = it.gid
            gameIcon = it.game_icon
            gameName = it.game_name
            updateGameInfo()
            binding.llPlateInfo.visibility = View.VISIBLE
            loadPlates()
            it.tags?.let { list ->
                if (list.isNotEmpty()) {
                    topics = mutableListOf<TopicBean>().apply { addAll(list) }
                }
            }
            initTopicList()
            binding.etTitle.setText(it.title)
            coverFile = null
            coverUrl = it.cover_url
            coverWidth = it.cover_width?.toIntOrNull() ?: 100
            coverHeight = it.cover_height?.toIntOrNull() ?: 100
            refreshCoverView()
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
        val images = items.filterIsInstance<RichTextImageEntity>().filter { it.imageUrl.isEmpty() }
        val videoCovers = items.filterIsInstance<RichTextEditorVideoEntity>()
            .filter { it.coverUrlText.isEmpty() && it.coverPathText.isNotEmpty() }
        val cover = if (coverUrl.isNullOrEmpty()) coverFile else null
        val files = images.map { File(it.localPath) } + videoCovers.map { File(it.coverPathText) } + listOfNotNull(cover)
        if (files.isEmpty()) {
            continueFlow()
            return
        }
        uploadHelper.uploadImages(files, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                LoadingDialog.showOrUpdate(requireContext(), "图片上传中.." + progress + "%")
            }

            override fun onSuccess(url: String) {
                val urls = url.split(",").iterator()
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
        val column = plateAdapter.getSelectedItem()?.column_id
        val tags: String = topicAdapter.data.map { it.id }.joinToString(",")
        val title: String = binding.etTitle.text.toString().trim()
        val content = RichTextConverter.buildContent(binding.richTextEditor.getAdapterImpl().data)
        val request = if (draft == null) {
            ApiManager.service.draftsSave(title, jsonContent = content.content, gid = gameId, columnId = column, tagsIds = tags, contentType = "2", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, desc = content.textValue)
        } else {
            ApiManager.service.draftsEdit(draft?.drafts_id, title, jsonContent = content.content, gid = gameId, columnId = column, tagsIds = tags, contentType = "2", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, desc = content.textValue)
        }
        request
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<PublishPostBean>() {
                override fun onSuccess(bean: PublishPostBean?) {
                    LoadingDialog.dismissAsync()
                    findBaseActivity()?.finish()
                    ToastUtils2.showToast("保存成功")
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    private fun publishRichText() {
        val column = plateAdapter.getSelectedItem()?.column_id
        val tags: String = topicAdapter.data.map { it.id }.joinToString(",")
        val title: String = binding.etTitle.text.toString().trim()
        val content = RichTextConverter.buildContent(binding.richTextEditor.getAdapterImpl().data)
        ApiManager.service.publishRichText(gameId, column, tags, "2", title, coverUrl, coverWidth, coverHeight, content.content, content.textValue, draft?.drafts_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<PublishPostBean>() {
                override fun onResponse(t: BaseResponse<PublishPostBean>?) {
                    super.onResponse(t)
                    ToastUtils2.showToast(t?.msg)
                }

                override fun onSuccess(bean: PublishPostBean?) {
                    AppUseReporter.reportUserBehavior(UserBehaviorSource.PUBLISH_POST, bean?.post_id)
                    LoadingDialog.dismissAsync()
                    findBaseActivity()?.finish()
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    private fun checkAndPublish() {
        if (binding.etTitle.text.toString().trim().isEmpty()) {
            ToastUtils2.showToast(R.string.please_input_title)
            return
        }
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

    private fun saveDraft() {
        publishStep = 2
        LoadingDialog.showOrUpdate(requireContext(), "保存中..")
        uploadFilesThenContinue()
    }

    /** Keyboard shown: the bottom rows give way and the function bar tools become active. */
    fun showFunctionMode(keyboardHeight: Int) {
        binding.clBottom.visibility = View.GONE
        functionAdapter.setSelected(true)
    }

    /** Keyboard hidden: the bottom rows come back and the tools are greyed. */
    fun showEditorMode(keyboardHeight: Int) {
        binding.clBottom.visibility = View.VISIBLE
        functionAdapter.setSelected(false)
    }

    private fun loadPlates() {
        if (gameId.isNullOrEmpty() || gameId == "0") {
            return
        }
        ApiManager.service.getPlateList(gameId, 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<ColumnListBean>?>() {
                override fun onSuccess(bean: List<ColumnListBean>?) {
                    val index = MediaConverter.indexOfColumn(draft?.column_id, bean)
                    plateAdapter.setNewInstance(bean?.toMutableList())
                    if (index != -1) {
                        plateAdapter.setSelectedPosition(index)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            140200 -> event.data?.let {
                val list = it as? MutableList<TopicBean> ?: return
                topicAdapter.setList(list)
            }

            140300 -> {
                val bean = event.data as? GameListBean ?: return
                if (pickingGameCard) {
                    pickingGameCard = false
                    binding.richTextEditor.addGameCard(bean)
                    return
                }
                gameId = bean.gid
                gameName = bean.game_name
                gameIcon = bean.icon
                if (gameId.isNullOrEmpty()) {
                    binding.llPlateInfo.visibility = View.INVISIBLE
                } else {
                    binding.llPlateInfo.visibility = View.VISIBLE
                    updateGameInfo()
                    loadPlates()
                }
            }

            170100 -> {
                val item = event.data as? DraftsItemBean ?: return
                if (item.content_type == 2) {
                    draft = item
                    fillDraft()
                }
            }
        }
    }

    private fun updateGameInfo() {
        gameId?.run {
            binding.tvGameName.text = gameName
            binding.ivGameIcon.loadUrlDefaults(gameIcon)
        }
    }

    private fun hasUnsavedChanges(): Boolean {
        val title: String = binding.etTitle.text.toString().trim()
        return if (draft == null) {
            title.isNotEmpty() || !binding.richTextEditor.isContentEmpty() || coverFile != null
        } else {
            "${draft!!.title}" != title || gameId != draft!!.gid || coverFile != null || !binding.richTextEditor.isContentEmpty()
        }
    }

    /** Close button and back: leaves at once without edits, else offers to save a draft. */
    fun handleClose() {
        if (!hasUnsavedChanges()) {
            findBaseActivity()?.finish()
            return
        }
        CommonDialog(requireContext())
            .setButtonTexts(getString(R.string.save_not), getString(R.string.save_drafts))
            .setMessage(getString(R.string.drafts_save_hint))
            .setCallback(object : CommonDialog.DialogCallback() {
                override fun onLeft() {
                    super.onLeft()
                    findBaseActivity()?.finish()
                }

                override fun onRight() {
                    super.onRight()
                    saveDraft()
                }
            })
            .show()
    }
}
