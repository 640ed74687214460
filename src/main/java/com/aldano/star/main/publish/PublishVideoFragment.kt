/*
 * Lets the user pick a local video from a grid, upload it in the background and take a cover from
 * its first frame or from a picked image. It then publishes the post or saves it as a draft.
 * Picking a grid item swaps the picker layout for the edit layout and starts the video upload and
 * the frame extraction together. Publishing and draft saving share publishStep: when no cover URL
 * exists yet, the cover file is uploaded first and continueFlow resumes the step that was
 * interrupted. Fields such as videoUrl, coverUrl and videoFile carry state between these
 * asynchronous callbacks, and fillDraft restores them from a saved draft.
 */
package com.aldano.star.main.publish

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import app.network2.ApiManager
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.FragmentPublishVideoBinding
import com.aldano.star.main.publish.drafts.DraftsActivity
import com.aldano.star.main.publish.game.SelectGameActivity
import com.aldano.star.main.publish.topic.AddTopicActivity
import com.aldano.star.utils.upload.UploadHelper
import app.common.setThrottledClickListener
import event.Event
import app.image2.LoadingDialog
import app.image2.loadFile
import app.image2.loadUrlDefaults
import media.LocalVideoLoader
import com.luck.picture.lib.config.SelectMimeType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picture.PictureSelector
import app.network.ToastUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PublishVideoFragment : BasePublishFragment() {
    private val binding: FragmentPublishVideoBinding by FragmentBindingDelegate(FragmentPublishVideoBinding::class.java)

    /**
     * The same literal 6 is passed to DraftsActivity.launch and, as the string "6", to draftsSave
     * and draftsEdit.
     */
    override val contentType = 6

    /**
     * Only checkLogin sets this, and nothing in this class resets it; while it is false,
     * refreshPublishViews keeps the publish controls invisible.
     */
    private var loginChecked = false

    private val videoListAdapter by lazy { SelectVideoListAdapter() }

    //视频url
    private var videoUrl: String? = null

    //视频时长
    private var videoDuration: Long = 0

    //视频大小
    private var videoSize: Long = 0

    //视频第一帧
    private var videoFile: File? = null
    // Read and written on the main thread only.
    private var customCoverPicked = false
    /**
     * Null or empty means the cover must still be uploaded from videoFile before publishing or
     * saving. It is filled from a draft or by a cover upload, and cleared when the user picks a
     * new cover image.
     */
    private var coverUrl: String? = null
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_publish_video
    }

    /**
     * The picker layout is shown first. refreshPublishViews runs before any checkLogin call, so
     * the publish controls start invisible.
     */
    override fun initView(view: View?) {
        super.initView(view)
        setPublishVisible(false)
        refreshPublishViews()
        initVideoList()
        initTopicList()
        initPlateList()
        updateGameInfo()
        bindListeners()
    }

    /**
     * A three-column grid; rows arrive later through loadVideos and onVideoListLoaded.
     */
    private fun initVideoList() {
        binding.rvSelectVideo.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSelectVideo.adapter = videoListAdapter
        loadVideos()
    }

    //加载视频列表
    private fun loadVideos() {
        // The media store is read off the main thread; the list is shown on it.
        LocalVideoLoader.load(requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                onVideoListLoaded(list)
            }
    }

    private fun bindListeners() {
        binding.ivClose.setThrottledClickListener { showExitDialog() }
        binding.ivDrafts.setThrottledClickListener { DraftsActivity.launch(context, 6) }
        // The click body runs only through checkLogin, so the first tap also reveals the publish
        // controls.
        videoListAdapter.setOnItemClickListener { _, _, position ->
            checkLogin {
                val localMedia = videoListAdapter.data[position]
                setPublishVisible(true)
                // Integer division truncates, so a duration of 65432 becomes 65.
                videoDuration = localMedia.duration / 1000
                videoSize = localMedia.size
                coverWidth = localMedia.width
                coverHeight = localMedia.height
                // Cover extraction and video upload run at the same time. The video's own width
                // and height serve as the cover size until a picked image replaces them.
                generateCoverAsync(localMedia.realPath)
                uploadSelectedVideo(localMedia)
            }
        }
        binding.ivUpdateVideoCover.setThrottledClickListener { selectCover() }
        binding.llGameInfo.setThrottledClickListener { SelectGameActivity.start(requireContext()) }
        binding.llAddTopic.setThrottledClickListener { checkLogin { AddTopicActivity.start(requireContext(), topicAdapter.data) } }
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            checkLogin {
                if (view.id == R.id.ivDelete) {
                    topicAdapter.removeItem(position)
                }
            }
        }
        // Submission trims the text.
        countLength(binding.etTitle, binding.tvTitleCount, 30)
        countLength(binding.etContent, binding.tvContentCount, 1000)
        // This listener is given 1000L as its throttle interval, unlike the others in this method.
        binding.tvPublish.setThrottledClickListener(1000L) { checkAndPublish() }
    }

    /**
     * The two layouts are mutually exclusive: one is VISIBLE while the other is GONE.
     */
    private fun setPublishVisible(b: Boolean) {
        if (b) {
            binding.llPublish.visibility = View.VISIBLE
            binding.llSelectVideo.visibility = View.GONE
        } else {
            binding.llPublish.visibility = View.GONE
            binding.llSelectVideo.visibility = View.VISIBLE
        }
    }

    //选择封面
    private fun selectCover() {
        // Limited to a single image. Setting customCoverPicked stops a first-frame job that is
        // still running from overwriting this choice. Clearing coverUrl makes the next publish or
        // save upload the new file.
        PictureSelector.fromFragment(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .startSelection { result ->
                if (result.isNotEmpty()) {
                    val localMedia = result[0]
                    coverWidth = localMedia.width
                    coverHeight = localMedia.height
                    videoFile = File(localMedia.realPath)
                    customCoverPicked = true
                    coverUrl = null
                    binding.ivVideo.loadFile(videoFile)
                }
            }
    }

    //上传封面
    private fun uploadCover() {
        // Does nothing when videoFile is null. On success the URL is stored and continueFlow
        // resumes the pending step. On failure coverUrl stays empty, so the next attempt uploads
        // again.
        videoFile?.let {
            uploadHelper.uploadImage(it, object : UploadHelper.UploadListener {
                override fun onProgress(progress: Int) {
                    if (!isAdded) return
                    LoadingDialog.showOrUpdate(requireContext(), "图片上传中.." + progress + "%")
                }

                override fun onSuccess(url: String) {
                    // If the fragment is no longer attached, only the dialog is closed; the URL is
                    // dropped and the flow is not resumed.
                    if (!isAdded) {
                        LoadingDialog.dismissAsync()
                        return
                    }
                    coverUrl = url
                    continueFlow()
                }

                override fun onFailure(code: Int, msg: String?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(msg)
                }

            })
        }
    }

    /**
     * Calls checkLogin without a callback, which only sets the flag and refreshes the views. Width
     * and height fall back to 100 when missing or not numeric, so "abc" becomes 100. videoFile is
     * cleared so that the draft's cover URL is reused rather than uploaded again.
     */
    override fun fillDraft() {
        draft?.let {
            checkLogin()
            fillDraftChoices(it, binding.etTitle)
            binding.etContent.setText(it.content)
            setPublishVisible(true)
            coverWidth = it.cover_width?.toIntOrNull() ?: 100
            coverHeight = it.cover_height?.toIntOrNull() ?: 100
            coverUrl = it.cover_url
            videoFile = null
            binding.ivVideo.loadUrlDefaults(it.cover_url, R.drawable.placeholder_icon_post1)
            videoUrl = it.video_url
            videoSize = it.video_size?.toLongOrNull() ?: 0
            videoDuration = it.video_time?.toLongOrNull() ?: 0
            binding.tvUploadVideoProgress.text = "上传成功"
            binding.tvReUpload.visibility = View.GONE
            binding.ivUploadSuccess.visibility = View.VISIBLE
        }
    }

    /**
     * Saves a new draft when none is loaded, or edits the loaded one by its drafts_id, sending the
     * same fields that publishVideo sends.
     */
    private fun submitPost() {
        val column = columnId
        val tags: String = tagIds
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        val request = if (draft == null) {
            ApiManager.service.draftsSave(title, content, gid = gameId, columnId = column, tagsIds = tags, contentType = "6", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, videoUrl = videoUrl, videoTime = videoDuration, videoSize = videoSize)
        } else {
            ApiManager.service.draftsEdit(draft?.drafts_id, title, content, gid = gameId, columnId = column, tagsIds = tags, contentType = "6", coverUrl = coverUrl, coverWidth = coverWidth, coverHeight = coverHeight, videoUrl = videoUrl, videoTime = videoDuration, videoSize = videoSize)
        }
        sendDraft(request)
    }

    /**
     * Step 2 tells continueFlow to call submitPost after a cover upload. A cover is uploaded only
     * when there is a local file and no URL; if both are missing, the draft is saved without a
     * cover.
     */
    override fun saveDraft() {
        publishStep = 2
        LoadingDialog.showOrUpdate(requireContext(), "保存中..")
        if (coverUrl.isNullOrEmpty() && videoFile != null) {
            uploadCover()
        } else {
            submitPost()
        }
    }

    //继续上次的流程
    private fun continueFlow() {
        // Step 1 comes from checkAndPublish and step 2 from saveDraft; any other value only shows
        // a toast.
        when (publishStep) {
            1 -> publishVideo()
            2 -> submitPost()
            else -> ToastUtils2.showToast("未知的执行流程")
        }
    }

    /**
     * When editing a draft, its drafts_id is passed as an extra final argument.
     */
    private fun publishVideo() {
        LoadingDialog.showOrUpdate(requireContext(), "发布中..")
        //选中的版块
        val column = columnId
        val tags: String = tagIds
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        val request = if (draft == null) {
            ApiManager.service.publishVideo(gameId, title, content, column, tags, videoUrl, coverUrl, coverWidth, coverHeight, videoDuration, videoSize)
        } else {
            ApiManager.service.publishVideo(gameId, title, content, column, tags, videoUrl, coverUrl, coverWidth, coverHeight, videoDuration, videoSize, draft?.drafts_id)
        }
        sendPost(request)
    }

    /**
     * The first call sets the flag, refreshes the views and posts event 140100. The callback runs
     * on every call, including the first.
     */
    private fun checkLogin(onLoggedIn: (() -> Unit)? = null) {
        if (!loginChecked) {
            loginChecked = true
            refreshPublishViews()
            EventDispatcher.getInstance().post(Event<Any>(140100))
            onLoggedIn?.invoke()
        } else {
            onLoggedIn?.invoke()
        }
    }

    /**
     * INVISIBLE keeps each view's space in the layout. The plate row is shown only when a game has
     * been chosen.
     */
    private fun refreshPublishViews() {
        if (loginChecked) {
            binding.line2.visibility = View.VISIBLE
            binding.tvPublish.visibility = View.VISIBLE
            if (gameId.isNullOrEmpty()) {
                binding.llPlateInfo.visibility = View.INVISIBLE
            } else {
                binding.llPlateInfo.visibility = View.VISIBLE
            }
        } else {
            binding.line2.visibility = View.INVISIBLE
            binding.llPlateInfo.visibility = View.INVISIBLE
            binding.tvPublish.visibility = View.INVISIBLE
        }
    }

    /**
     * Checks run in a fixed order: title, uploaded video, a cover as file or URL, then game. While
     * the upload is still running, videoUrl is null and the check stops at the second toast. The
     * cover is uploaded only when its URL is still missing.
     */
    private fun checkAndPublish() {
        if (binding.etTitle.text.toString().trim().length == 0) {
            ToastUtils2.showToast(R.string.please_input_title)
            return
        }
        if (videoUrl.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.video_update_wait)
            return
        }
        if (videoFile == null && coverUrl.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.please_select_video_cover)
            return
        }
        if (gameId.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.please_select_game)
            return
        }
        LoadingDialog.showMessage(requireContext(), "发布中..")
        //上传封面（没有）
        if (coverUrl.isNullOrEmpty()) {
            publishStep = 1
            uploadCover()
        } else {
            publishVideo()
        }
    }

    /**
     * Unlike refreshPublishViews, this shows the plate row and publish button without checking
     * gameId or loginChecked.
     */
    fun showTopicViews(size: Int) {
        binding.llAddTopic.visibility = View.VISIBLE
        binding.rvAddTopic.visibility = View.VISIBLE
        binding.line2.visibility = View.VISIBLE
        binding.llGameInfo.visibility = View.VISIBLE
        binding.llPlateInfo.visibility = View.VISIBLE
        binding.tvPublish.visibility = View.VISIBLE
    }

    /**
     * GONE removes these rows from the layout entirely, not just from sight.
     */
    fun hideTopicViews(size: Int) {
        binding.llAddTopic.visibility = View.GONE
        binding.rvAddTopic.visibility = View.GONE
        binding.line2.visibility = View.GONE
        binding.llGameInfo.visibility = View.GONE
        binding.llPlateInfo.visibility = View.GONE
        binding.tvPublish.visibility = View.GONE
    }

    /**
     * Event 140400 reloads the local video grid; every other event goes to the base class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    override fun subscribe(event: Event<*>?) {
        if (event?.code == 140400) loadVideos() else super.subscribe(event)
    }

    /**
     * For a new post, any non-blank text or an uploaded video counts as a change. For a draft,
     * videoFile != null means any local cover, generated or picked, counts as a change.
     */
    override fun hasUnsavedChanges(): Boolean {
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        // 草稿箱模式: 比较当前内容与草稿初始值
        return if (draft == null) {
            title.isNotEmpty() || content.isNotEmpty() || !videoUrl.isNullOrEmpty()
        } else {
            "${draft!!.title}" != title || "${draft!!.content}" != content || gameId != draft!!.gid || videoUrl != draft!!.video_url || videoFile != null
        }
    }

    /**
     * Each selection builds its own UploadHelper rather than using the shared uploadHelper. On
     * failure videoUrl is cleared, so checkAndPublish blocks until a later upload succeeds.
     */
    private fun uploadSelectedVideo(localMedia: LocalMedia) {
        UploadHelper(this, requireContext()).uploadVideo(File(localMedia.realPath), object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                if (!isAdded) return
                binding.tvUploadVideoProgress.text = "上传中 $progress%"
                binding.uploadVideoProgress.setProgress(progress)
            }

            override fun onSuccess(url: String) {
                if (!isAdded) return
                binding.tvUploadVideoProgress.text = "上传成功"
                binding.tvReUpload.visibility = View.GONE
                binding.ivUploadSuccess.visibility = View.VISIBLE
                videoUrl = url
            }

            override fun onFailure(code: Int, msg: String?) {
                if (!isAdded) return
                binding.uploadVideoProgress.setProgress(0)
                binding.tvUploadVideoProgress.text = "上传失败"
                binding.tvReUpload.visibility = View.VISIBLE
                binding.ivUploadSuccess.visibility = View.GONE
                videoUrl = null
            }
        })
    }

    /**
     * On an empty list only the visibility changes; the adapter's data is not replaced.
     */
    private fun onVideoListLoaded(list: List<LocalMedia>) {
        if (list.isNotEmpty()) {
            binding.rvSelectVideo.visibility = View.VISIBLE
            binding.selectVideoNullData.visibility = View.GONE
            videoListAdapter.setNewInstance(list.toMutableList())
        } else {
            binding.rvSelectVideo.visibility = View.GONE
            binding.selectVideoNullData.visibility = View.VISIBLE
        }
    }

    // 异步生成封面
    private fun generateCoverAsync(videoFilePath: String) {
        // The flag is reset before the job is queued, so a cover picked for an earlier video does
        // not block the new frame. The single pool runs jobs one at a time, in order.
        customCoverPicked = false
        ThreadUtils.getSinglePool().submit { generateCover(videoFilePath) }
    }

    /**
     * Writes the first frame to a fixed file in filesDir, overwriting it on each selection. Back
     * on the main thread it becomes the cover and the view is refreshed, unless the user picked a
     * cover since. Only IOException is caught. The retriever is released in every case.
     */
    private fun generateCover(videoFilePath: String) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFilePath)
            // 获取第一帧
            val bitmap = retriever.getFrameAtTime(0)
            // 保存第一帧到文件
            val coverFile = File(context?.filesDir, "video_cover.jpg")
            // use closes the stream even when compress throws; a null frame skips compress and
            // leaves the file empty.
            FileOutputStream(coverFile).use { fos ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            // customCoverPicked is read here on the main thread, where selectCover also writes it,
            // so the check sees the latest pick.
            ThreadUtils.runOnUiThread {
                if (!customCoverPicked) {
                    videoFile = coverFile
                    refreshCoverView()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }

    /**
     * Used after the first-frame job finishes.
     */
    private fun refreshCoverView() {
        binding.ivVideo.loadFile(videoFile)
    }
}
