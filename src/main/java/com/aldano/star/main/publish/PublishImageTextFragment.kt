/*
 * Builds an image-text post (a title, a text body and up to nine pictures) and either publishes it
 * or saves it as a draft. The picture grid is held by PublishSelectPictureAdapter, where an entry
 * is a local path until it is uploaded and a url after. Publishing and saving both set
 * publishStep, show the loading dialog and call uploadPicturesThenContinue. That method uploads
 * only the local pictures, merges the returned urls back into their places and hands the
 * comma-joined list to continueFlow, which uses publishStep to pick the request. Game, column,
 * topic, draft and cover-size state comes from BasePublishFragment.
 */
package com.aldano.star.main.publish

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.network2.ApiManager
import com.luck.picture.lib.config.SelectMimeType
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.FragmentPublishImageTextBinding
import com.aldano.star.main.publish.drafts.DraftsActivity
import com.aldano.star.main.publish.game.SelectGameActivity
import com.aldano.star.main.publish.topic.AddTopicActivity
import com.aldano.star.utils.upload.UploadHelper
import app.common.setThrottledClickListener
import app.image2.LoadingDialog
import app.picture.PictureSelector
import app.network.ToastUtils2
import java.io.File

/**
 * Screen for posting pictures with a title and text (content_type "1") or saving them as a
 * draft. Local pictures upload when the post is published or saved; pictures of an opened draft
 * are already urls.
 */
class PublishImageTextFragment : BasePublishFragment() {
    /**
     * The delegate creates the view binding of type FragmentPublishImageTextBinding, which every
     * view lookup below goes through.
     */
    private val binding: FragmentPublishImageTextBinding by FragmentBindingDelegate(FragmentPublishImageTextBinding::class.java)

    /**
     * Tells the shared base code which kind of post this screen is: 1 for image-text, 2 for the
     * rich-text screen.
     */
    override val contentType = 1

    private val pictureAdapter by lazy { PublishSelectPictureAdapter() }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_publish_image_text
    }

    override fun initView(view: View?) {
        super.initView(view)
        initPictureList()
        initTopicList()
        initPlateList()
        // No game is chosen yet, so the plate row is hidden; INVISIBLE keeps its space in the
        // layout, unlike GONE.
        if (gameId.isNullOrEmpty()) {
            binding.llPlateInfo.visibility = View.INVISIBLE
        }
        updateGameInfo()
        bindListeners()
    }

    private fun initPictureList() {
        binding.rvSelectPic.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSelectPic.adapter = pictureAdapter
        // A null list still yields one item, the add entry, so an empty grid shows a single add
        // tile.
        pictureAdapter.setNewInstance(null)
    }

    private fun bindListeners() {
        binding.ivClose.setThrottledClickListener { showExitDialog() }
        binding.ivDrafts.setThrottledClickListener { DraftsActivity.launch(context, 1) }
        // iv_clean is the delete mark on a picture; rl_item is only visible on the add entry and
        // opens the picker.
        pictureAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_clean -> pictureAdapter.removePicture(position)
                R.id.rl_item -> selectPictures()
            }
        }
        binding.llGameInfo.setThrottledClickListener { SelectGameActivity.start(requireContext()) }
        binding.llAddTopic.setThrottledClickListener { AddTopicActivity.start(requireContext(), topicAdapter.data) }
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                topicAdapter.removeItem(position)
            }
        }
        // The title is counted against 30 characters and the body against 1000.
        countLength(binding.etTitle, binding.tvTitleCount, 30)
        countLength(binding.etContent, binding.tvContentCount, 1000)
        binding.tvPublish.setThrottledClickListener(1000L) { checkAndPublish() }
    }

    //选择图片，追加到已选图片之后
    private fun selectPictures() {
        // A fresh copy without the add entry; the picker can choose up to MAX_COUNT minus this
        // size, e.g. 9 - 4 = 5 more, and at least one, since the add entry only shows below nine.
        val pictures = pictureAdapter.getPictures()
        PictureSelector.fromFragment(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setMaxSelectNum(PublishSelectPictureAdapter.MAX_COUNT - pictures.size)
            .startSelection { result ->
                if (result.isNotEmpty()) {
                    // The cover size comes from the first picture only when the grid was empty, so
                    // adding more later never changes it.
                    if (pictures.isEmpty()) {
                        coverWidth = result[0].width
                        coverHeight = result[0].height
                    }
                    // Appended after the existing pictures in the picker's order, then the adapter
                    // rebuilds with the add entry if under nine.
                    pictures.addAll(result.map { it.realPath })
                    pictureAdapter.setNewInstance(pictures)
                }
            }
    }

    override fun fillDraft() {
        draft?.let {
            fillDraftChoices(it, binding.etTitle)
            binding.etContent.setText(it.content)
            // A missing or non-numeric size in the draft falls back to 100 by 100.
            coverWidth = it.cover_width?.toIntOrNull() ?: 100
            coverHeight = it.cover_height?.toIntOrNull() ?: 100
            // The draft's urls are copied into a new list; a draft with no images leaves just the
            // add entry.
            pictureAdapter.setNewInstance(it.images?.toMutableList())
        }
    }

    /**
     * Uploads the local pictures, then publishes or saves. Pictures that are urls already are
     * kept in place; uploaded ones replace their local paths in order.
     */
    private fun uploadPicturesThenContinue() {
        val pictures = pictureAdapter.getPictures()
        // Any entry starting with "http" counts as already uploaded; every other entry is read as
        // a local file path.
        val localFiles = pictures.filterNot { it.startsWith("http") }.map { File(it) }
        if (localFiles.isEmpty()) {
            // Nothing to upload: the list goes on as it is, e.g. a draft with only url pictures.
            continueFlow(pictures.joinToString(","))
            return
        }
        uploadHelper.uploadImages(localFiles, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                if (!isAdded) return
                LoadingDialog.showOrUpdate(requireContext(), "图片上传中.." + progress + "%")
            }

            override fun onSuccess(url: String) {
                if (!isAdded) {
                    LoadingDialog.dismissAsync()
                    return
                }
                val uploaded = url.split(",").iterator()
                val images = pictures.map { if (it.startsWith("http") || !uploaded.hasNext()) it else uploaded.next() }
                continueFlow(images.joinToString(","))
            }

            override fun onFailure(code: Int, msg: String?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(msg)
            }
        })
    }

    private fun continueFlow(images: String) {
        // publishStep is set just before the upload; 1 publishes, 2 saves a draft, and any other
        // value does nothing.
        when (publishStep) {
            1 -> publishImageText(images)
            2 -> submitDraft(images)
        }
    }

    private fun submitDraft(images: String) {
        val column = columnId
        val tags: String = tagIds
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        // A fresh post creates a new draft; an opened draft is edited under its drafts_id.
        val request = if (draft == null) {
            ApiManager.service.draftsSave(title, content, gid = gameId, columnId = column, tagsIds = tags, images = images, contentType = "1", coverWidth = coverWidth, coverHeight = coverHeight)
        } else {
            ApiManager.service.draftsEdit(draft?.drafts_id, title, content, gid = gameId, columnId = column, tagsIds = tags, images = images, contentType = "1", coverWidth = coverWidth, coverHeight = coverHeight)
        }
        sendDraft(request)
    }

    private fun publishImageText(images: String) {
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        // Sends the opened draft's id as well, or null for a post not opened from a draft.
        sendPost(ApiManager.service.publishImageText(gameId, title, content, images, columnId, tagIds, coverWidth, coverHeight, draft?.drafts_id))
    }

    private fun checkAndPublish() {
        // The title and the game are both required, and they are checked before publishStep or the
        // dialog are touched, so a rejected tap changes no state.
        if (binding.etTitle.text.toString().trim().isEmpty()) {
            ToastUtils2.showToast(R.string.please_input_title)
            return
        }
        if (gameId.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.please_select_game)
            return
        }
        publishStep = 1
        LoadingDialog.showMessage(requireContext(), "发布中..")
        uploadPicturesThenContinue()
    }

    override fun saveDraft() {
        publishStep = 2
        LoadingDialog.showOrUpdate(requireContext(), "保存中..")
        uploadPicturesThenContinue()
    }

    /** Keyboard shown: the game, plate and topic rows give way to the text. */
    fun hideBottomViews(keyboardHeight: Int) {
        binding.rvSelectPic.visibility = View.GONE
        binding.line1.visibility = View.GONE
        binding.llGameInfo.visibility = View.GONE
        binding.line2.visibility = View.GONE
        binding.llPlateInfo.visibility = View.GONE
        binding.llAddTopic.visibility = View.GONE
        binding.tvPublish.visibility = View.GONE
    }

    fun showBottomViews(keyboardHeight: Int) {
        binding.rvSelectPic.visibility = View.VISIBLE
        binding.line1.visibility = View.VISIBLE
        binding.llGameInfo.visibility = View.VISIBLE
        binding.line2.visibility = View.VISIBLE
        // The plate row comes back hidden (INVISIBLE) while no game is chosen, matching initView.
        binding.llPlateInfo.visibility = if (gameId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.llAddTopic.visibility = View.VISIBLE
        binding.tvPublish.visibility = View.VISIBLE
    }

    override fun hasUnsavedChanges(): Boolean {
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        val pictures = pictureAdapter.getPictures()
        // Without a draft any title, body or picture counts as a change; with one, each field is
        // compared with the draft, and the picture lists must match element by element and in
        // order.
        return if (draft == null) {
            title.isNotEmpty() || content.isNotEmpty() || pictures.isNotEmpty()
        } else {
            "${draft!!.title}" != title || "${draft!!.content}" != content || gameId != draft!!.gid || pictures != (draft!!.images ?: emptyList<String>())
        }
    }

    /** Back: leaves at once without edits, else offers to save a draft. */
    fun onCloseClicked() = showExitDialog()
}
