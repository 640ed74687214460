/*
 * Runs the screen for composing a video post: the user picks a video, a cover image and a column,
 * and types a title and optional content. Video upload starts in the background as soon as a video
 * is known. Progress travels through a LiveData into the status text, and a counter drops
 * callbacks from uploads that a newer one has replaced. Publishing chains callbacks in order:
 * video upload if there is no URL yet, then cover upload, then the publish request, all under a
 * blocking progress dialog. checkPublishEnable is re-run after every input change to gate the
 * publish button.
 */
package com.aldano.star.publish.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.activity.BaseActivity
import event.Event
import app.rx.RxTransformers
import com.aldano.common.utils.Abase
import com.aldano.common.utils.DialogUtils
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.utils.setNetImage
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.ColumnListBean
import com.aldano.star.databinding.ActivityPublishVideoBinding
import com.aldano.star.http.AppModule
import com.aldano.star.old.RT
import com.aldano.star.old.api.API_NewDateil
import com.aldano.star.old.bean.UpLoadImgBean
import com.aldano.star.old.net.StringResponseCallback
import com.aldano.star.old.utils.AnimatorUtis
import com.aldano.star.old.utils.SoftKeyBoardListener
import com.aldano.star.old.utils.upload.UploadUtils
import com.aldano.star.publish.dialog.SelectPlateDialog
import app.picture.PictureSelector
import com.aldano.star.widget.CommonDialog1
import io.github.rockerhieu.emojicon.EmojiconGridFragment
import io.github.rockerhieu.emojicon.EmojiconsFragment
import io.github.rockerhieu.emojicon.emoji.Emojicon
import org.greenrobot.eventbus.EventBus
import java.io.File

@SuppressLint("SetTextI18n")
class PublishVideoActivity : BaseActivity(),EmojiconsFragment.OnEmojiconBackspaceClickedListener,
    EmojiconGridFragment.OnEmojiconClickedListener {

    /**
     * The first access also calls setContentView, so the layout is attached the first time any
     * method touches mBinding.
     */
    private val mBinding: ActivityPublishVideoBinding by lazy {
        ActivityPublishVideoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * 视频数据列表
     */
    private val mVideoDataList = ArrayList<LocalMedia>()

    /**
     * 视频封面数据列表
     */
    private val mImageDataList = ArrayList<LocalMedia>()

    /**
     * 上传的视频地址
     */
    private var mVideoUrl: String? = null

    /**
     * 上传的图片地址
     */
    private var mImageUrl: String? = null

    /**
     * 是否正在上传视频
     */
    private var mIsUploadingVideo: Boolean = false

    /**
     * 当前视频上传的序号，只有最新一次上传的回调生效
     */
    @Volatile
    private var mUploadToken: Int = 0

    /**
     * 当前板块ID
     */
    private var mColumnId: String? = null

    /**
     * 当前游戏ID
     */
    private var mGameId: String? = null

    private val mStringBuilder: StringBuilder by lazy { StringBuilder() }

    /**
     * 上传视频的监听
     */
    private val mProgressLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * 上传进度，每次刷新都不能小于当前进度
     */
    private var mUploadProgress: Int = 0

    companion object {
        private const val GAME_NAME_KEY = "game_name_key"
        private const val GAME_ID_KEY = "game_id_key"
        private const val COLUMN_ID_KEY = "column_id_key"
        private const val COLUMN_NAME_KEY = "column_name_key"
        private const val LOCAL_MEDIA_KEY = "local_media_key"
        private const val MAX_LENGTH_TITLE = 30
        private const val MAX_LENGTH_CONTENT = 500
        /**
         * updateUploadProgressUI treats any negative progress value as a failed upload, not only
         * this one.
         */
        private const val UPLOAD_VIDEO_ERROR = -1

        fun startActivity(
            context: Context,
            gameId: String?,
            gameName: String?,
            columnId: String?,
            columnName: String?,
            localMedia: LocalMedia?
        ) {
            // If the context cannot be resolved to an activity, the call does nothing and no
            // screen opens.
            val activity = ActivityUtils.getActivityByContext(context)
            if (null != activity) {
                val bundle = Bundle()
                bundle.putString(GAME_ID_KEY, gameId)
                bundle.putString(GAME_NAME_KEY, gameName)
                bundle.putString(COLUMN_ID_KEY, columnId)
                bundle.putString(COLUMN_NAME_KEY, columnName)
                bundle.putParcelable(LOCAL_MEDIA_KEY, localMedia)
                ActivityUtils.startActivity(bundle, activity, PublishVideoActivity::class.java)
            }
        }

    }

    override fun initHead() {
        // EmojiCompat is initialised before the base class's own head setup runs.
        initEmoji()
        super.initHead()
    }

    override fun initView() {
        super.initView()
        setEmojiconFragment()
        mBinding.tvTitleCounter.text = getCountStr(0, MAX_LENGTH_TITLE)
        mBinding.tvContentLength.text = getCountStr(0, MAX_LENGTH_CONTENT)
        initListener()
        // The intent data is read after the listeners are registered, so the progress observer
        // already exists when getIntentData starts an upload.
        getIntentData()
        // No cover can have been chosen yet at this point, so this call always leaves the publish
        // button disabled.
        checkPublishEnable()
    }

    private fun initListener() {
        mBinding.run {
            ivClose.setOnClickListener {
                finish()
            }
            tvPublish.setOnClickListener {
                it.click(1000L) {
                    llBottomEmojicons.visibility = View.GONE
                    publishStart()
                }
            }
            // 选择模块
            tvSelectSendAddress.setOnClickListener {
                llBottomEmojicons.visibility = View.GONE
                showDialog()
            }

            // 上传视频
            tvReUpload.setOnClickListener {
                uploadVideo()
            }
            ivReUpload.setOnClickListener {
                uploadVideo()
            }
            // Choosing a video replaces any earlier one.
            layoutVideoChanged.setOnClickListener {
                llBottomEmojicons.visibility = View.GONE
                PictureSelector.fromActivity(this@PublishVideoActivity)
                    .setChooseMode(SelectMimeType.ofVideo())
                    .startPreview { resultList ->
                        setVideoData(resultList)
                        // 上传视频
                        mVideoUrl = null
                        // This bumps mUploadToken, so late callbacks from an upload that is still
                        // in flight are ignored from here on.
                        uploadVideo()
                        checkPublishEnable()
                    }
            }

            // 上传封面
            ivVideoThumb.setOnClickListener {
                // Tapping the shown cover reopens the same image picker as the add button, which
                // lets the user replace the cover.
                ivThumbAdd.performClick()
            }
            ivThumbAdd.setOnClickListener {
                llBottomEmojicons.visibility = View.GONE
                PictureSelector.fromActivity(this@PublishVideoActivity)
                    .setChooseMode(SelectMimeType.ofImage())
                    .startPreview { resultList ->
                        setImageData(resultList)
                        checkPublishEnable()
                    }
            }
            etTitle.addTextChangedListener(mTitleTextWatcher)
            etContent.addTextChangedListener(mContentTextWatcher)
            etContent.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    llBottomEmojicons.visibility = View.GONE
                }
            }
            rlRemoveEmo.setOnClickListener {
                llBottomEmojicons.visibility = View.GONE
            }
            ivEmo.setOnClickListener {
                emojisShowOrHidden()
            }

            // The observer runs on the main thread, while postProgress may be called from upload
            // callbacks on other threads.
            mProgressLiveData.observe(this@PublishVideoActivity) {
                updateUploadProgressUI(it)
            }
        }
    }

    private fun getIntentData() {
        val gameName = intent.getStringExtra(GAME_NAME_KEY)
        mGameId = intent.getStringExtra(GAME_ID_KEY)
        val columnName = intent.getStringExtra(COLUMN_NAME_KEY)
        val columnId = intent.getStringExtra(COLUMN_ID_KEY)
        // The column id is stored even when the name is missing (see setColumnNameText).
        setColumnNameText(columnId, columnName)
        val localMedia = intent.getParcelableExtra<LocalMedia>(LOCAL_MEDIA_KEY)
        if (null != localMedia) {
            setVideoData(mutableListOf(localMedia))
        }
        mBinding.tvGameName.text = gameName
        // This is called unconditionally, but uploadVideo returns at once when no LocalMedia came
        // with the intent.
        uploadVideo()
    }

    /**
     * Checks run in order and the first failing one disables the button. Content is not required,
     * and a column id of "0" counts as no column.
     */
    private fun checkPublishEnable() {
        if (null == mColumnId || mColumnId == "0") {
            setPublishEnable(false)
            return
        }
        if (mBinding.etTitle.text.isNullOrEmpty()) {
            setPublishEnable(false)
            return
        }
        if (mVideoDataList.isEmpty()) {
            setPublishEnable(false)
            return
        }
        if (mImageDataList.isEmpty()) {
            setPublishEnable(false)
            return
        }
        setPublishEnable(true)
        return
    }

    private fun setPublishEnable(enable: Boolean) {
        mBinding.tvPublish.isEnabled = enable
        if (enable) {
            // The colour is set through the view's delegate, and a disabled button is also shown
            // in the grey used for the placeholder column text.
            mBinding.tvPublish.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3EA7EE))
        } else {
            mBinding.tvPublish.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.color_B2B7BD))
        }
    }

    private fun showDialog() {
        // Missing game or column ids are passed to the dialog as empty strings.
        SelectPlateDialog.showDialog(
            supportFragmentManager,
            mGameId ?: "",
            mColumnId ?: "",
            object : SelectPlateDialog.OnResultListener {
                override fun onSelectData(bean: ColumnListBean?) {
                    setColumnNameText(bean?.column_id, bean?.name)
                    checkPublishEnable()
                }
            })
    }

    private fun setColumnNameText(columnId: String?, columnName: String?) {
        // The id is stored before validation. For example, id "5" with a null name shows the
        // placeholder text, yet mColumnId stays "5" and still counts as a chosen column in
        // checkPublishEnable.
        mColumnId = columnId
        if (columnId.isNullOrEmpty() || columnName.isNullOrEmpty() || columnId == "0") {
            mBinding.tvSelectSendAddress.text = "选择模块"
            mBinding.tvSelectSendAddress.setTextColor(Abase.getColor(R.color.color_B2B7BD))
        } else {
            mBinding.tvSelectSendAddress.text = columnName
            mBinding.tvSelectSendAddress.setTextColor(Abase.getColor(R.color.color_7E858B))
        }
    }

    /**
     * 设置视频数据
     */
    private fun setVideoData(videoList: List<LocalMedia>) {
        mVideoDataList.clear()
        mVideoDataList.addAll(videoList)
        if (videoList.isNotEmpty()){
            // Only the first item is shown; its local path is loaded through setNetImage.
            mBinding.ivVideo.setNetImage(videoList[0].path)
        }
    }

    /**
     * 设置封面图片
     */
    private fun setImageData(imageList: List<LocalMedia>) {
        mImageDataList.clear()
        mImageDataList.addAll(imageList)
        // An empty picker result removes the cover and brings back the add button.
        // checkPublishEnable then disables publishing.
        if (mImageDataList.isNotEmpty()) {
            val localMedia = imageList[0]
            resetImageLayoutParams(mBinding.ivVideoThumb, localMedia.width, localMedia.height)
            mBinding.ivVideoThumb.setNetImage(imageList[0].path)
            mBinding.ivVideoThumb.visibility = View.VISIBLE
            mBinding.ivThumbAdd.visibility = View.GONE
        } else {
            mBinding.ivVideoThumb.visibility = View.GONE
            mBinding.ivThumbAdd.visibility = View.VISIBLE
        }
    }

    /**
     * 计算封面高度
     */
    private fun resetImageLayoutParams(view: View, pictureWidth: Int, pictureHeight: Int) {
        // Landscape images fill the screen width minus 32dp, and others take 62% of that width;
        // the height keeps the aspect ratio. Example with 1080px screen width and 96px margin:
        // 1920x1080 gives 984x553, and 1080x1920 gives 610x1084.
        val layoutParams = view.layoutParams
        if (pictureWidth > pictureHeight) {
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f)).toFloat()
            layoutParams.width = width.toInt()
            layoutParams.height = (width / pictureWidth * pictureHeight).toInt()
        } else {
            val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f)) * 0.62f
            layoutParams.width = width.toInt()
            layoutParams.height = (width / pictureWidth * pictureHeight).toInt()
        }
    }

    private fun getCountStr(s: Editable?, maxLength: Int): String {
        return getCountStr(s?.toString()?.length, maxLength)
    }

    /**
     * A null length shows as 0. For example, "abc" against the title limit gives "3/30". The
     * length is counted in UTF-16 chars, so one emoji can count as 2.
     */
    private fun getCountStr(length: Int?, maxLength: Int): String = "${length ?: 0}/${maxLength}"

    /**
     * 上传标题计数逻辑
     */
    private val mTitleTextWatcher = object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Every title edit refreshes the counter and re-checks the publish button, because the
        // title is one of the required inputs.
        override fun afterTextChanged(s: Editable?) {
            mBinding.tvTitleCounter.text = getCountStr(s, MAX_LENGTH_TITLE)
            checkPublishEnable()
        }

    }

    /**
     * 内容计数逻辑
     */
    private val mContentTextWatcher = object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Content is optional, so re-checking here only refreshes the button state; it never
        // changes the outcome on its own.
        override fun afterTextChanged(s: Editable?) {
            mBinding.tvContentLength.text = getCountStr(s, MAX_LENGTH_CONTENT)
            checkPublishEnable()
        }

    }

    private fun appendUrl(urlList: MutableList<String>): String {
        val stringBuilder = StringBuilder()
        for (index in urlList.indices) {
            stringBuilder.append(urlList[index])
            if (index != urlList.size - 1) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 最终发布
     */
    private fun publishImpl() {
        val title = mBinding.etTitle.text?.toString()
        // Empty content is sent as null, while the title is sent as typed.
        val content = mBinding.etContent.text?.toString()?.ifEmpty { null }
        val videoUrl = mVideoUrl
        val thumbUrl = mImageUrl
        AppModule.service.run {
            publish(mGameId,mColumnId,thumbUrl,"",title,content,videoUrl,"6")
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(object : BaseObserver<Any>(){
                    // On success the dialog closes, an event carrying the game id is posted on the
                    // EventBus, and the screen finishes.
                    override fun onSuccess(resp: Any?) {
                        DialogUtils.dismissProgressDialog()
                        AppToast.showShortSafe("发布成功")
                        EventBus.getDefault().post(Event(1104,100,mGameId))
                        finish()
                    }

                    // On failure the dialog closes and both uploaded URLs are kept. A retry with
                    // mVideoUrl set skips the video and re-uploads only the cover.
                    override fun onFailure(e: ApiException?) {
                        DialogUtils.dismissProgressDialog()
                        AppToast.showShortSafe(e?.errorMessage)
                    }

                })
        }
    }

    /**
     * 上传视频
     */
    private fun uploadVideo(isPublish: Boolean = false) {
        // With no video selected the call returns silently: no flag is set, no token is taken and
        // no progress is posted.
        if (mVideoDataList.size <= 0) {
            return
        }
        mIsUploadingVideo = true
        // Each upload takes a new number. For example, the first upload holds 1; picking another
        // video makes it 2, so later progress for upload 1 fails the check below and is dropped.
        val token = ++mUploadToken
        postProgress(0)
        // First a signature for the "video" type is requested; its JSON response is parsed into
        // UpLoadImgBean and handed to UploadUtils.
        API_NewDateil.ins().getSign("", "video", object : StringResponseCallback() {
            override fun onStringResponse(
                response: String?,
                code: Int,
                msg: String?,
                ext: Int,
                cache: Boolean
            ): Boolean {
                // This stale check runs before both the success and the error branch, so an old
                // signature response can neither upload nor report failure.
                if (token != mUploadToken) return false
                if (code == 200) {
                    // Posting 1 moves the bar off zero once the signature arrives, before the file
                    // transfer reports any progress.
                    postProgress(1)
                    val upLoadImgBean = Gson().fromJson(response, UpLoadImgBean::class.java)
                    UploadUtils().uploadVideo(this@PublishVideoActivity, ArrayList<File>().apply {
                        for (localMedia in mVideoDataList) {
                            // The files are built from realPath, not from the path used to show
                            // the thumbnail.
                            add(File(localMedia.realPath))
                        }
                    }, upLoadImgBean, object : UploadUtils.ImageUploadCall {
                        override fun succeed(paths: ArrayList<String>?) {
                            if (token != mUploadToken) return
                            if (paths?.isNotEmpty() == true) {
                                // Only the first returned URL is kept, because a single video is
                                // uploaded.
                                mVideoUrl = paths[0]
                                postProgress(100)
                                // On the publish path the cover upload follows directly, under the
                                // same progress dialog.
                                if (isPublish) {
                                    uploadImage()
                                }
                            }
                        }

                        override fun reCall(url: String?, message: String?) {
                            if (token != mUploadToken) return
                            if (isPublish) DialogUtils.dismissProgressDialog()
                            // The error value resets mIsUploadingVideo in updateUploadProgressUI
                            // and shows the re-upload controls.
                            postProgress(UPLOAD_VIDEO_ERROR)
                        }

                        override fun progress(progress: Int) {
                            if (token != mUploadToken) return
                            postProgress(progress)
                        }

                    })
                } else {
                    if (isPublish) DialogUtils.dismissProgressDialog()
                    postProgress(UPLOAD_VIDEO_ERROR)
                }
                return false
            }
        })
    }

    /**
     * 点击发布后的入口
     */
    private fun publishStart() {
        // The flag is cleared only by updateUploadProgressUI when it receives 100 or a negative
        // value. Because that comes through LiveData, the flag clears on the main thread, a moment
        // after the callback posts.
        if (mIsUploadingVideo) {
            AppToast.showShortSafe("正在上传视频，请稍候...")
            return
        }
        // Without a finished video URL, the video is uploaded first and chains to uploadImage.
        // Otherwise only the cover is uploaded and then published.
        if (mVideoUrl.isNullOrEmpty()) {
            DialogUtils.showProgressDialog("上传视频中..", false)
            uploadVideo(true)
        } else {
            DialogUtils.showProgressDialog("发布中..", false)
            uploadImage()
        }
    }

    /**
     * 上传封面图
     */
    private fun uploadImage() {
        // This returns without closing any dialog. checkPublishEnable keeps publish disabled while
        // no cover is chosen.
        if (mImageDataList.size <= 0) {
            return
        }
        DialogUtils.setAgainDialogProgressText("发布中..")
        // A null type is passed here, unlike the "video" type used for video signatures.
        API_NewDateil.ins().getSign("", null, object : StringResponseCallback() {
            override fun onStringResponse(
                response: String?,
                code: Int,
                msg: String?,
                ext: Int,
                cache: Boolean
            ): Boolean {
                if (code == 200) {
                    // The percentage is a fixed step shown after the signature arrives, because
                    // cover progress callbacks are ignored.
                    DialogUtils.setAgainDialogProgressText("发布中..39%")
                    val upLoadImgBean = Gson().fromJson(response, UpLoadImgBean::class.java)
                    UploadUtils().uoloadImg(
                        this@PublishVideoActivity,
                        ArrayList<File>().apply {
                            for (localMedia in mImageDataList) {
                                add(File(localMedia.realPath))
                            }
                        }, upLoadImgBean, object : UploadUtils.ImageUploadCall {
                            override fun succeed(paths: ArrayList<String>?) {
                                if (paths?.isNotEmpty() == true) {
                                    // The cover URL is stored before publishImpl runs, which reads
                                    // it as the thumbnail.
                                    mImageUrl = paths[0]
                                    publishImpl()
                                }
                            }

                            override fun reCall(url: String?, message: String?) {
                                DialogUtils.dismissProgressDialog()
                                AppToast.showShortSafe("发布失败：图片上传失败")
                            }

                            override fun progress(progress: Int) {

                            }

                        })
                } else {
                    DialogUtils.dismissProgressDialog()
                    AppToast.showShortSafe("网络错误")
                }
                return false
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back always asks for confirmation; only the dialog's right button closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showExitDialog() {
        CommonDialog1(this)
            .setTitle(Abase.getString(R.string.hint))
            .setContent(Abase.getString(R.string.exit_publish_hint_dialog_content))
            .setOnClickListener(object : CommonDialog1.OnClickListener {
                override fun onClickBottomBtnRight() {
                    finish()
                }
            })
            .show()
    }

    private fun postProgress(progress: Int) {
        // postValue can be called from any thread. LiveData delivers only the latest of values
        // posted close together, so short steps such as 0 then 1 may never reach the UI.
        mProgressLiveData.postValue(progress)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUploadProgressUI(progress: Int) {
        mStringBuilder.clear()
        if (progress < 0) {
            mBinding.tvUpdateProgress.setTextColor(Abase.getColor(R.color.color_FF574C))
            mBinding.ivReUpload.visibility = View.VISIBLE
            mBinding.tvReUpload.visibility = View.VISIBLE
            mBinding.tvUpdateProgress.text = "上传失败"
            AppToast.showShortSafe("视频上传失败")
            mIsUploadingVideo = false
        } else {
            mBinding.tvUpdateProgress.setTextColor(Abase.getColor(R.color.color_202327))
            mBinding.ivReUpload.visibility = View.GONE
            mBinding.tvReUpload.visibility = View.GONE
            if (progress >= 100) {
                mIsUploadingVideo = false
                mUploadProgress = 100
                mBinding.tvUpdateProgress.text = "已上传"
            } else {
                mUploadProgress = Math.max(progress, mUploadProgress)
                mStringBuilder.append("上传中")
                    .append(mUploadProgress)
                    .append("%，请勿推出")
                mBinding.tvUpdateProgress.text = mStringBuilder.toString()
            }
        }
        // The bar gets the raw value, not the clamped mUploadProgress, so it can move backwards or
        // receive -1 on failure.
        mBinding.progressUpdate.progress = progress
    }

    private fun initEmoji() {
        val config = BundledEmojiCompatConfig(this)
        // With replace-all set, EmojiCompat renders every emoji itself, not only those missing
        // from the system font.
        config.setReplaceAll(true)
        EmojiCompat.init(config)
    }

    private fun setEmojiconFragment() {
        // The emoji grid fragment fills the bottom panel container.
        supportFragmentManager.beginTransaction().replace(
            mBinding.llBottomEmojicons.id,
            EmojiconsFragment.newInstance(false)
        )
            .commit()
        val softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {//软键盘弹出
                // When the keyboard appears the panel is hidden, so the two never share the bottom
                // of the screen.
                mBinding.llBottomEmojicons.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {//软键盘隐藏
            }
        })

    }

    override fun onEmojiconClicked(emojicon: Emojicon?) {
        // Picked emoji always go into the content field, even when the title has focus.
        EmojiconsFragment.input(mBinding.etContent, emojicon)
    }

    private fun emojisShowOrHidden() {
        // This only opens the panel; while it is visible the button does nothing. It is closed by
        // rlRemoveEmo, by content losing focus, or by the keyboard appearing.
        if (mBinding.llBottomEmojicons.visibility == View.GONE) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //隐藏软键盘
            val isOpen = imm.hideSoftInputFromWindow(mBinding.ivEmo.windowToken, 0)
            if (!isOpen) {
                imm.showSoftInput(mBinding.ivEmo, 0)
                mBinding.llBottomEmojicons.visibility = View.VISIBLE
                AnimatorUtis.showAlphaOrScrollAnimation(mBinding.llBottomEmojicons, 0f, 1f, mBinding.llBottomEmojicons.height, 0, 500)
                RT.dissMissKeyBord(this)
            } else {
                // When a keyboard was just hidden, the panel waits 300 ms so it appears after the
                // keyboard has closed rather than alongside it.
                mBinding.llBottomEmojicons.postDelayed({
                    mBinding.llBottomEmojicons.visibility = View.VISIBLE
                    AnimatorUtis.showAlphaOrScrollAnimation(mBinding.llBottomEmojicons, 0f, 1f, mBinding.llBottomEmojicons.height, 0, 500)
                    RT.dissMissKeyBord(this)
                }, 300)
            }
        }
    }

    override fun onEmojiconBackspaceClicked(v: View?) {

    }
}
