package com.aldano.star.main.publish

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import com.luck.picture.lib.config.SelectMimeType
import com.aldano.common.base.event.EventDispatcher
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
import com.aldano.star.databinding.FragmentPublishImageTextBinding
import com.aldano.star.main.publish.drafts.DraftsActivity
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
import app.image2.loadUrlDefaults
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picture.PictureSelector
import app.rx.RxTransformers
import app.network.ToastUtils2
import java.io.File

/**
 * Screen for posting pictures with a title and text (content_type "1") or saving them as a
 * draft. Local pictures upload when the post is published or saved; pictures of an opened draft
 * are already urls.
 */
class PublishImageTextFragment : BaseFragment() {
    private val binding: FragmentPublishImageTextBinding by FragmentBindingDelegate(FragmentPublishImageTextBinding::class.java)

    //选中的游戏id
    private var gameId: String? = null

    //选中的游戏图标
    private var gameIcon: String? = null

    //选中的游戏名
    private var gameName: String? = null

    //话题列表
    private var topics: MutableList<TopicBean>? = null

    private var draft: DraftsItemBean? = null

    //第一张图片的宽高
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    private val topicAdapter by lazy { AddTopicAdapter() }

    private val plateAdapter by lazy { PublishSelectPlateAdapter() }

    private val pictureAdapter by lazy { PublishSelectPictureAdapter() }

    private val uploadHelper by lazy { UploadHelper(this, requireContext()) }

    //发布步骤  1-发布  2-保存草稿
    private var publishStep: Int = 1

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_publish_image_text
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
        initPictureList()
        initTopicList()
        initPlateList()
        updateGameInfo()
        bindListeners()
    }

    override fun isReady(): Boolean {
        return true
    }

    private fun initPictureList() {
        binding.rvSelectPic.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvSelectPic.adapter = pictureAdapter
        pictureAdapter.setNewInstance(null)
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
        binding.ivClose.setThrottledClickListener { onCloseClicked() }
        binding.ivDrafts.setThrottledClickListener { DraftsActivity.launch(context, 1) }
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
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvTitleCount.text = binding.etTitle.text.toString().length.toString() + "/30"
            }
        })
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvContentCount.text = binding.etContent.text.toString().length.toString() + "/1000"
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

    //选择图片，追加到已选图片之后
    private fun selectPictures() {
        val pictures = pictureAdapter.getPictures()
        PictureSelector.fromFragment(this)
            .setChooseMode(SelectMimeType.ofImage())
            .setMaxSelectNum(PublishSelectPictureAdapter.MAX_COUNT - pictures.size)
            .startSelection { result ->
                if (result.isNotEmpty()) {
                    if (pictures.isEmpty()) {
                        coverWidth = result[0].width
                        coverHeight = result[0].height
                    }
                    pictures.addAll(result.map { it.realPath })
                    pictureAdapter.setNewInstance(pictures)
                }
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
            binding.etContent.setText(it.content)
            coverWidth = it.cover_width?.toIntOrNull() ?: 100
            coverHeight = it.cover_height?.toIntOrNull() ?: 100
            pictureAdapter.setNewInstance(it.images?.toMutableList())
        }
    }

    /**
     * Uploads the local pictures, then publishes or saves. Pictures that are urls already are
     * kept in place; uploaded ones replace their local paths in order.
     */
    private fun uploadPicturesThenContinue() {
        val pictures = pictureAdapter.getPictures()
        val localFiles = pictures.filterNot { it.startsWith("http") }.map { File(it) }
        if (localFiles.isEmpty()) {
            continueFlow(pictures.joinToString(","))
            return
        }
        uploadHelper.uploadImages(localFiles, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {
                LoadingDialog.showOrUpdate(requireContext(), "图片上传中.." + progress + "%")
            }

            override fun onSuccess(url: String) {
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
        when (publishStep) {
            1 -> publishImageText(images)
            2 -> submitDraft(images)
        }
    }

    private fun submitDraft(images: String) {
        val column = plateAdapter.getSelectedItem()?.column_id
        val tags: String = topicAdapter.data.map { it.id }.joinToString(",")
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        val request = if (draft == null) {
            ApiManager.service.draftsSave(title, content, gid = gameId, columnId = column, tagsIds = tags, images = images, contentType = "1", coverWidth = coverWidth, coverHeight = coverHeight)
        } else {
            ApiManager.service.draftsEdit(draft?.drafts_id, title, content, gid = gameId, columnId = column, tagsIds = tags, images = images, contentType = "1", coverWidth = coverWidth, coverHeight = coverHeight)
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

    private fun publishImageText(images: String) {
        val column = plateAdapter.getSelectedItem()?.column_id
        val tags: String = topicAdapter.data.map { it.id }.joinToString(",")
        val title: String = binding.etTitle.text.toString().trim()
        val content: String = binding.etContent.text.toString().trim()
        ApiManager.service.publishImageText(gameId, title, content, images, column, tags, coverWidth, coverHeight, draft?.drafts_id)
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
        if (gameId.isNullOrEmpty()) {
            ToastUtils2.showToast(R.string.please_select_game)
            return
        }
        publishStep = 1
        LoadingDialog.showMessage(requireContext(), "发布中..")
        uploadPicturesThenContinue()
    }

    private fun saveDraft() {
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
        binding.llPlateInfo.visibility = if (gameId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        binding.llAddTopic.visibility = View.VISIBLE
        binding.tvPublish.visibility = View.VISIBLE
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
                if (item.content_type == 1) {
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
        val content: String = binding.etContent.text.toString().trim()
        val pictures = pictureAdapter.getPictures()
        return if (draft == null) {
            title.isNotEmpty() || content.isNotEmpty() || pictures.isNotEmpty()
        } else {
            "${draft!!.title}" != title || "${draft!!.content}" != content || gameId != draft!!.gid || pictures != (draft!!.images ?: emptyList<String>())
        }
    }

    /** Close button and back: leaves at once without edits, else offers to save a draft. */
    fun onCloseClicked() {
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
