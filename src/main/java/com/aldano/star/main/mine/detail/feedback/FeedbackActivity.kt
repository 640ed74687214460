/*
 * Runs the feedback screen. The user types a question, picks a source game on another screen that
 * reports back through an EventBus event, and attaches up to 6 pictures held by
 * FeedbackSelectPictureAdapter. Submitting goes through a chain: upload the pictures, then zip and
 * upload the logs, then call submitFeedback. A failed picture upload stops the chain, while a
 * missing or failed log upload still sends the feedback with no log URL. The loading dialog opened
 * in submit is closed by whichever step ends the chain.
 */
package com.aldano.star.main.mine.detail.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import app.network2.ApiManager
import org.greenrobot.eventbus.Subscribe
import com.aldano.star.manager.AppLogManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ZipUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.FeedbackGameListBean
import com.aldano.star.databinding.ActivityFeedbackBinding
import com.aldano.star.utils.upload.UploadHelper
import event.Event
import app.image2.AppContext
import app.image2.LoadingDialog
import app.image2.loadUrl
import app.common.ImagePreviewHelper
import app.common.throttledClick
import app.common.setThrottledClickListener
import java.io.File
import observer.ApiObserver
import org.greenrobot.eventbus.ThreadMode
import app.picture.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.gyf.immersionbar.ImmersionBar
import app.network.ToastUtils2
import app.rx.RxTransformers

@SuppressLint("SetTextI18n")
class FeedbackActivity : BaseActivity() {
    
    /**
     * Stays null until subscribe receives a matching event, and canSubmit needs its gid to be
     * non-empty.
     */
    private var game: FeedbackGameListBean? = null
    
    /** 通过反射调用 inflate 创建布局，并设置为页面内容视图。 */
    private val binding by lazy {
        // Calls the static inflate(LayoutInflater) with a null receiver. The first use of binding,
        // in initImmersionBar through initView, also sets the content view as a side effect.
        val binding = ActivityFeedbackBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityFeedbackBinding
        setContentView(binding.root)
        binding
    }
    private val pictureAdapter by lazy { FeedbackSelectPictureAdapter() }
    
    override fun isReady(): Boolean = true
    
    /** 页面初始化入口，负责串联基础控件、事件和输入框行为。 */
    override fun initView() {
        super.initView()
        initImmersionBar()
        initInputs()
        // With game still null at startup, this only hides the source icon and shows the
        // placeholder title.
        refreshSource()
        bindClicks()
    }
    
    /** 初始化状态栏和提交区域的可见性联动。 */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.clTopTitle)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .setOnKeyboardListener { isPopup, _ ->
                binding.llSubmit.visibility = if (isPopup) View.GONE else View.VISIBLE
            }
            .init()
    }
    
    /** 初始化图片列表与提问输入框监听。 */
    private fun initInputs() {
        binding.rvPicture.adapter = pictureAdapter
        // Passing null leaves only the add placeholder, because setNewInstance appends it whenever
        // fewer than 6 pictures are present.
        pictureAdapter.setNewInstance(null)
        
        pictureAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The add placeholder is always appended last, so a tapped picture's position is
                // also its index in getPictures(), and the preview opens at that image.
                R.id.ivAdd -> throttledClick { openPicker() }
                R.id.ivPicture -> throttledClick {
                    val images = pictureAdapter.getPictures().map { it.realPath }.toMutableList()
                    ImagePreviewHelper.previewImages(this, images, position)
                }
                
                R.id.ivDelete -> throttledClick {
                    pictureAdapter.removePicture(position)
                    refreshPictureCount()
                }
            }
        }
        
        binding.etQuestionContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the untrimmed length, while canSubmit trims. For example, "hi
                // " shows 4/1000 but counts as 2 toward the minimum of 10.
                updateSubmitState(canSubmit())
                binding.tvQuestionCount.text = "${binding.etQuestionContent.text.toString().length}/1000"
            }
        })
    }
    
    /** 给页面主要操作入口绑定防抖点击。 */
    private fun bindClicks() {
        binding.ivClose.setThrottledClickListener { finish() }
        binding.llSelectSource.setThrottledClickListener { FeedbackSelectSourceActivity.start(this) }
        binding.tvSubmit.setThrottledClickListener { submit() }
    }
    
    /** 判断当前输入是否满足提交条件。 */
    private fun canSubmit(): Boolean {
        val contentLength = binding.etQuestionContent.text.toString().trim().length
        // For example, "  hello world " trims to 11 characters and passes once a game with a gid
        // is chosen. Nine characters fail whatever the game.
        return contentLength >= 10 && !game?.gid.isNullOrEmpty()
    }
    
    /** 接收选中的游戏数据并刷新来源信息。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        // If the data is not a FeedbackGameListBean, the elvis return runs before the assignment,
        // so the previously chosen game is kept.
        if (event != null && event.code == 160100) {
            game = event.data as? FeedbackGameListBean ?: return
            refreshSource()
        }
    }
    
    /** 根据当前选中的游戏更新来源展示文案和图标。 */
    private fun refreshSource() {
        val selectedGame = game
        if (selectedGame == null) {
            binding.ivSourceIcon.visibility = android.view.View.GONE
            binding.tvSourceName.text = AppContext.getString(R.string.feedback_select_source_title)
            return
        }
        
        // Runs only after a game is set, so choosing a game after typing enough text enables the
        // button.
        updateSubmitState(canSubmit())
        binding.ivSourceIcon.visibility = android.view.View.VISIBLE
        binding.ivSourceIcon.loadUrl(selectedGame.icon)
        binding.tvSourceName.text = selectedGame.game_name
    }
    
    /** 按当前校验结果统一更新提交按钮的可点击态和透明度。 */
    private fun updateSubmitState(enabled: Boolean) {
        if (enabled) {
            binding.tvSubmit.alpha = 1f
            binding.tvSubmit.isEnabled = true
        } else {
            binding.tvSubmit.alpha = 0.5f
            binding.tvSubmit.isEnabled = false
        }
    }
    
    /** 打开图片选择器，并用当前已保留的本地图片做初始化。 */
    private fun openPicker() {
        // Passes the kept pictures in as the current selection. The result replaces the whole
        // list, and the adapter adds the add placeholder only while fewer than 6 pictures remain.
        PictureSelector.fromActivity(this)
            .setSelectedData(pictureAdapter.getPictures())
            .setChooseMode(SelectMimeType.ofImage())
            .setMaxSelectNum(6)
            .startPreview { result ->
                pictureAdapter.setNewInstance(result.toMutableList())
                refreshPictureCount()
            }
    }
    
    /** 提交流程：有图片先上传图片，再导出并上传日志后提交。 */
    private fun submit() {
        // Each path below dismisses this dialog on its own: picture upload failure, the API error,
        // or the API response.
        LoadingDialog.showDialog(this, "提交中..", false)
        val selectedPictures = pictureAdapter.getPictures().map { File(it.realPath) }
        if (selectedPictures.isNotEmpty()) {
            // All pictures go up in one call, and its single returned URL string becomes imageUrl
            // for the feedback.
            UploadHelper(this, this).uploadImages(selectedPictures, object : UploadHelper.UploadListener {
                override fun onProgress(percent: Int) = Unit
                override fun onSuccess(url: String) {
                    uploadLogsThenSubmit(url)
                }
                
                // Nothing is sent in this case. The entered text and pictures stay in place, so
                // tapping submit again retries the whole chain.
                override fun onFailure(code: Int, message: String?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast("图片上传失败，请检查网络或稍后重试。")
                }
            })
            return
        }
        
        uploadLogsThenSubmit(null)
    }
    
    /** 导出并上传日志，无论上传成功与否都继续提交反馈。 */
    private fun uploadLogsThenSubmit(imageUrl: String?) {
        // A null here means the logs directory is missing, the zip directory could not be created,
        // or no zip appeared. In each of these cases the feedback is sent without a log URL.
        val zipFile = exportLogsZip()
        if (zipFile != null) {
            UploadHelper(this, this).uploadFeedback(zipFile, object : UploadHelper.UploadListener {
                override fun onProgress(percent: Int) = Unit
                override fun onSuccess(url: String) {
                    sendFeedback(imageUrl, url)
                }
                
                override fun onFailure(code: Int, message: String?) {
                    // A log upload failure is not shown to the user. The feedback still goes out
                    // with the image URL only.
                    sendFeedback(imageUrl, null)
                }
            })
            return
        }
        
        sendFeedback(imageUrl, null)
    }
    
    /** 提交反馈内容，成功后清理日志目录并关闭页面。 */
    private fun sendFeedback(imageUrl: String?, logUrl: String?) {
        val question = binding.etQuestionContent.text.toString().trim()
        // Contact is optional and may be sent as an empty string. game?.gid is non-empty here in
        // practice, because the button stays disabled otherwise.
        val contact = binding.etContact.text.toString().trim()
        ApiManager.service
            .submitFeedback(imageUrl, question, game?.gid, contact, logUrl)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(responseThrowable: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(responseThrowable?.errorUserMsg)
                }
                
                override fun onSuccess(t: Any?) {
                    // Logs and zips are removed only after a successful submission. A failed
                    // attempt keeps them so a retry can zip them again.
                    FileUtils.delete(AppLogManager.APP_ALL_LOGS_DIR)
                    FileUtils.delete(AppLogManager.APP_LOGS_ZIP_DIR)
                    finish()
                }
                
                override fun onResponse(data: BaseResponse<Any?>?) {
                    // The server message is toasted and the dialog closed once super.onResponse
                    // has returned.
                    super.onResponse(data)
                    ToastUtils2.showToast(data?.msg)
                    LoadingDialog.dismissAsync()
                }
            })
    }

    /**
     * 将日志目录压缩为 zip 文件，任一步失败时返回 null。
     */
    private fun exportLogsZip(): File? {
        // The path is built by appending this name directly to APP_LOGS_ZIP_DIR, so it must end
        // with a path separator.
        val outputZip = "mrzx_app_android_all_logs_" + TimeUtils.getNowString() + ".zip"
        // The checks run in order: the logs exist, the zip directory exists or can be created, and
        // the zip file is present. The first check to fail logs its reason and yields null.
        return if (FileUtils.isFileExists(AppLogManager.APP_ALL_LOGS_DIR)) {
            if (FileUtils.createOrExistsDir(AppLogManager.APP_LOGS_ZIP_DIR)) {
                // The timestamp in the name separates zips made at different times, and all of
                // them are deleted after a successful submission.
                ZipUtils.zipFile(AppLogManager.APP_ALL_LOGS_DIR, AppLogManager.APP_LOGS_ZIP_DIR + outputZip)
                // The return value of ZipUtils.zipFile is not used. Success is decided only by
                // checking the output path afterwards.
                if (FileUtils.isFileExists(AppLogManager.APP_LOGS_ZIP_DIR + outputZip)) {
                    LogUtils.dTag("exportLogsZip", "日志导出成功，路径：" + AppLogManager.APP_LOGS_ZIP_DIR + outputZip)
                    FileUtils.getFileByPath(AppLogManager.APP_LOGS_ZIP_DIR + outputZip)
                } else {
                    LogUtils.dTag("exportLogsZip", "日志导出失败，压缩失败")
                    null
                }
            } else {
                LogUtils.dTag("exportLogsZip", "日志导出失败，zip 文件夹无法创建")
                null
            }
        } else {
            LogUtils.dTag("exportLogsZip", "日志导出失败，日志文件未找到")
            null
        }
    }
    /** 刷新已选图片数量。 */
    private fun refreshPictureCount() {
        // Counts only real pictures, leaving out the placeholder. For example, 5 pictures plus the
        // add item shows "5/6".
        binding.tvPictureCount.text = "${pictureAdapter.getPictures().size}/6"
    }
    
    /** 通过上下文所在的 Activity 打开反馈页。 */
    companion object {
        /**
         * The context may be null or a non-Activity context. It is resolved to its Activity before
         * starting FeedbackActivity.
         */
        fun start(context: Context?) {
            // If ActivityUtils.getActivityByContext returns null, no page is opened.
            com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context)?.let { activity ->
                com.blankj.utilcode.util.ActivityUtils.startActivity(activity, FeedbackActivity::class.java)
            }
        }
    }
}
