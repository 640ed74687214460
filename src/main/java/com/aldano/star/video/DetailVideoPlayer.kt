/*
 * Extends the GSY standard player with a detail-page layout that adds a cover image, a bottom
 * start button, a remaining-time label, a mute toggle, replay and share layouts, and a centre
 * layout asking the user to confirm playback on mobile data. Each changeUiTo* override lets the
 * base class set its widgets first and then shows or hides these extra views for that state. The
 * cover source is remembered so the fullscreen copy made by startWindowFullscreen can load the
 * same image. Mute is saved through VideoConfigProvider on toggle and applied again in onPrepared,
 * and every start path from the extra buttons clears the net-confirm flag before playing.
 */
package com.aldano.star.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.aldano.star.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import com.bumptech.glide.request.RequestOptions

import com.shuyu.gsyvideoplayer.GSYVideoManager
import videoconfig.VideoConfigProvider
import videoconfig.VideoStateDisplay

@Suppress("LeakingThis")
open class DetailVideoPlayer : StandardGSYVideoPlayer {
    open var mCoverImage: ImageView? = null


    /**
     * 设置startBtn 底部的播放按钮
     */
    open var mBottomStart: ImageView? = null

    /**
     * 设置剩余时间的TextView
     */
    open var mTvRemaining: TextView? = null
    /**
     * 设置音量大小的Button
     */
    open var mVolumeButton: ImageView? = null
    /**
     * 设置重新播放的layout
     */
    open var mRestartLayout: View? = null
    /**
     * 设置分享的layout
     */
    open var mShareLayout: View? = null

    private var centerContainer: View? = null
    /**
     * 设置继续播放的文字
     */
    private var netConfirmText: TextView? = null
    private var startLayout: View? = null
    private var startText: TextView? = null
    private var startIcon: ImageView? = null
    private var coverUrl: String? = null
    private var coverResId: Int = 0
    private var placeholderRes: Int = 0

    /**
     *展示视频播放状态
     */
    open var mTvCurrentState: TextView? = null

    /**
     * 是否联动外层滑动
     */
    open var linkScroll = false

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)



    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setTextAndProgress(0,true)
    }




    /**
     * 全屏时将对应处理参数逻辑赋给全屏播放器
     *
     * @param context
     * @param actionBar
     * @param statusBar
     * @return
     */
    override fun startWindowFullscreen(context: Context?, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // The base call creates the fullscreen player, and the cast assumes it is this same class.
        // The cover is then copied onto it, with a stored URL taking priority over a resource id,
        // and nothing is loaded when neither was set.
        val mGsyVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar)
        (mGsyVideoPlayer as DetailVideoPlayer).run {
            // 全屏的时候判断加载使用
            this@DetailVideoPlayer.coverUrl?.let {
                this.loadCoverImage(it, this@DetailVideoPlayer.placeholderRes)
            } ?: run {
                if (this@DetailVideoPlayer.coverResId != 0) {
                    this.setCoverResource(this@DetailVideoPlayer.coverResId, this@DetailVideoPlayer.placeholderRes)
                }
            }



        }
        return mGsyVideoPlayer
    }


    /**
     * 设置封面图片
     */
    fun loadCoverImage(url: String?, imageResId: Int) {
        // The URL and placeholder are kept so startWindowFullscreen can load the same cover again.
        // setCoverResource clears the stored URL, so the most recently set cover is used.
        coverUrl = url
        placeholderRes = imageResId
        mCoverImage?.let {
            // Glide's frame option is in microseconds, so 1000000L takes the frame at one second
            // when the URL is a video; the same resource is used as both placeholder and error
            // image.
            Glide.with(it.context).load(url).apply(
                RequestOptions().frame(1000000L).centerCrop().placeholder(imageResId).error(imageResId)
            ).into(it)
        }
    }

    /**
     * 设置封面图片
     */
    fun setCoverResource(coverResourceId: Int, placeholderResId: Int) {
        // The URL is cleared so that startWindowFullscreen falls back to this resource id instead
        // of an older URL.
        coverResId = coverResourceId
        coverUrl = null
        placeholderRes = placeholderResId
        mCoverImage?.let {
            it.setImageResource(coverResourceId)
        }
    }

    fun getCoverImageView(): ImageView? {
        return mCoverImage
    }

    /**
     * Both icons follow the play state. When mStartButton is not an ImageView, neither icon
     * changes, including the bottom one.
     */
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.icon_video_stop_thumb)
                mBottomStart?.setImageResource(R.drawable.icon_video_stop)
            } else {
                imageView.setImageResource(R.drawable.icon_video_start_thumb)
                mBottomStart?.setImageResource(R.drawable.icon_video_start)
            }
        }
    }

    override fun loopSetProgressAndTime() {
        super.loopSetProgressAndTime()
        // After each base update the remaining-time label is reset to the text for 0;
        // resetProgressAndTime does the same.
        mTvRemaining?.text = CommonUtil.stringForTime(0)
    }

    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        mTvRemaining?.text = CommonUtil.stringForTime(0)
    }

    /**
     * The start button's click both starts and pauses, so the state check decides which one
     * happens; in other states, such as buffering, nothing is clicked.
     */
    fun startIfIdle() {
        if (currentState == CURRENT_STATE_PAUSE || currentState == CURRENT_STATE_NORMAL) {
            mStartButton?.performClick()
        }
    }

    fun clickStartButton() {
        mStartButton?.performClick()
    }

    fun pauseIfPlaying() {
        if (currentState == CURRENT_STATE_PLAYING) {
            mStartButton?.performClick()
        }
    }

    /**
     * On completion the playback controls are hidden and the cover, replay and share layouts are
     * shown, while the net-confirm layout is removed.
     */
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mStartButton, View.INVISIBLE)
        setViewShowState(mBottomContainer, View.INVISIBLE)
        setViewShowState(mTopContainer, View.INVISIBLE)
        setViewShowState(this.mCoverImage, View.VISIBLE)
        setViewShowState(mRestartLayout, View.VISIBLE)
        setViewShowState(mShareLayout, View.VISIBLE)
        setViewShowState(centerContainer, View.GONE)
    }



    /**
     * Unlike completion, an error offers replay but hides share.
     */
    override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(this.mCoverImage,View.VISIBLE)
        setViewShowState(mRestartLayout, View.VISIBLE)
        setViewShowState(mShareLayout, View.GONE)
        setViewShowState(centerContainer, View.GONE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(this.mCoverImage, View.VISIBLE)
        // 没有在全屏状态的时候隐藏顶部
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(this.mTopContainer, View.INVISIBLE)
        }
        // 需要网络播放提醒时显示确认布局，否则显示播放按钮
        if (isShowNetConfirm() && VideoConfigProvider.isNetConfirmNeeded()) {
            setViewShowState(centerContainer, View.VISIBLE)
            setViewShowState(mStartButton, View.GONE)
        } else {
            setViewShowState(centerContainer, View.GONE)
            setViewShowState(mStartButton, View.VISIBLE)
        }
        setViewShowState(mRestartLayout, View.GONE)
        setViewShowState(mShareLayout, View.GONE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(this.mCoverImage,View.INVISIBLE)
        // 没有在全屏状态的时候隐藏顶部
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(this.mTopContainer, View.INVISIBLE)
        }
        setViewShowState(mRestartLayout, View.GONE)
        setViewShowState(mShareLayout, View.GONE)
        setViewShowState(centerContainer, View.GONE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        // 隐藏播放按钮
        setViewShowState(this.mStartButton, View.INVISIBLE)
        // 隐藏顶部
        setViewShowState(this.mTopContainer, View.INVISIBLE)

        // 隐藏底部
        setViewShowState(this.mBottomContainer, View.INVISIBLE)
        setViewShowState(this.mCoverImage, View.INVISIBLE)
        setViewShowState(mRestartLayout, View.GONE)
        setViewShowState(mShareLayout, View.GONE)
        setViewShowState(centerContainer, View.GONE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(this.mCoverImage, View.INVISIBLE)
        // 没有在全屏状态的时候隐藏顶部
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(this.mTopContainer, View.INVISIBLE)
        }
        // 更新Volume image
        updateVolumeIcon(GSYVideoManager.instance().isNeedMute)

        setViewShowState(mRestartLayout, View.GONE)
        setViewShowState(mShareLayout, View.GONE)
        setViewShowState(centerContainer, View.GONE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // 隐藏播放按钮
        setViewShowState(this.mStartButton, View.INVISIBLE)
        // 隐藏顶部
        setViewShowState(this.mTopContainer, View.INVISIBLE)
        // 隐藏底部
        setViewShowState(this.mBottomContainer, View.INVISIBLE)
        setViewShowState(this.mCoverImage, View.INVISIBLE)
        setViewShowState(mRestartLayout, View.GONE)
        setViewShowState(mShareLayout, View.GONE)
        setViewShowState(centerContainer, View.GONE)
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(this.mCoverImage, View.INVISIBLE)
    }

    /**
     * 更新音量icon
     *
     * @param isMute
     */
    fun updateVolumeIcon(isMute: Boolean) {
        if (isMute) {
            mVolumeButton?.setImageResource(R.drawable.icon_video_volume_no)
        } else {
            mVolumeButton?.setImageResource(R.drawable.icon_video_volume)
        }
    }


    /**
     * 准备
     */
    override fun onPrepared() {
        super.onPrepared()
        GSYVideoManager.instance().run {
            setNeedMute(VideoConfigProvider.isSavedMute())
            updateVolumeIcon(VideoConfigProvider.isSavedMute())
        }


    }

    override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer) {
        (gsyVideoPlayer as DetailVideoPlayer).run {
            // The dialogs are dismissed on the player passed in, which is the fullscreen one,
            // before the base class puts the normal view back.
            dismissProgressDialog()
            dismissVolumeDialog()
            dismissBrightnessDialog()
            super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        }
    }

    override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
        if (state == CURRENT_STATE_PLAYING) {
            // Entering the playing state immediately switches to the clear layout, so controls are
            // hidden as soon as playback starts.
            changeUiToPlayingClear()
        }
        // The state label is updated for every state, even though init hides it.
        VideoStateDisplay.showState(mCurrentState, mTvCurrentState)
    }

    override fun setProgressAndTime(progress: Int, secProgress: Int,
                                    currentTime: Int, totalTime: Int,
                                    seekToInAdvance: Boolean) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, seekToInAdvance)
        // 更新剩余进度缓存
        mTvRemaining?.text = CommonUtil.stringForTime(totalTime - currentTime)
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        super.showDragProgressTextOnSeekBar(fromUser, progress)
        // 拖动时显示剩余时间
        var scrollProgress = ((100 - progress) * this.getDuration() / 100)
        mTvRemaining?.text = CommonUtil.stringForTime(scrollProgress);
    }

    override fun showWifiDialog() {
        // Without a network the player starts and shows the error; on mobile data it starts only
        // once the user has agreed, otherwise the confirm layout stays up.
        if (!NetworkUtils.isAvailable(mContext) || !VideoConfigProvider.isNetConfirmNeeded()) {
            // No dialog is shown here in either case; the confirm layout from changeUiToNormal
            // takes its place.
            startPlayLogic()
        }
    }


    override fun getEnlargeImageRes(): Int {
        return R.drawable.icon_video_fullscren
    }

    override fun getLayoutId(): Int {
        return R.layout.video_detail_normal
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.icon_video_fullscren_no
    }

    override fun init(context: Context?) {
        super.init(context)

        // Each lookup yields null if the layout lacks that id, which is why every use of these
        // views goes through a safe call.
        mCoverImage = findViewById(R.id.ivThumb)
        mBottomStart = findViewById(R.id.startBottom)
        mTvRemaining = findViewById(R.id.duration_remaining)
        mVolumeButton = findViewById(R.id.volume)
        mRestartLayout = findViewById(R.id.layoutReStart)
        mShareLayout = findViewById(R.id.layoutShare)
        centerContainer = findViewById(R.id.video_center_container)
        netConfirmText = findViewById(R.id.video_center_net_confirm)
        startLayout = findViewById(R.id.video_center_start_layout)
        startText = findViewById(R.id.video_center_start_text)
        startIcon = findViewById(R.id.video_center_start_icon)
        mTvCurrentState =findViewById(R.id.currentState)
        mTvCurrentState?.visibility = GONE

        // Clearing the flag first means the later changeUiToNormal calls stop showing the confirm
        // layout for this and later videos.
        mBottomStart?.setOnClickListener {
            VideoConfigProvider.setNetConfirmNeeded(false)
            mStartButton?.performClick()
        }



        // 重新播放
        mRestartLayout?.setOnClickListener {
            VideoConfigProvider.setNetConfirmNeeded(false)
            mStartButton?.performClick()
        }

        // 继续播放
        startLayout?.setOnClickListener {
            VideoConfigProvider.setNetConfirmNeeded(false)
            // Continue bypasses the start button and calls startPlayLogic directly, so it does not
            // go back through showWifiDialog.
            startPlayLogic()
        }
        // 分享
        mShareLayout?.setOnClickListener {
            mShareCallback?.invoke()
        }

        // 更新音量状态栏
        updateVolumeIcon(GSYVideoManager.instance().isNeedMute)

        // 静音切换
        mVolumeButton?.setOnClickListener {
            // The new value is the inverse of the manager's current mute state. It is saved so
            // that onPrepared applies it to the next video.
            val volume = !GSYVideoManager.instance().isNeedMute

            GSYVideoManager.instance().setNeedMute(volume)
            // 声音大小 true 静音  false 开启声音
            // 保存设置，下一个视频播放时保持
            VideoConfigProvider.saveMute(volume)
            // 更新
            updateVolumeIcon(volume)
        }

    }


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While embedded and not fullscreen, the parent is told not to intercept, so drags on the
        // player are not taken by an outer scroller; the request is repeated on every intercept
        // check.
        if (linkScroll && !isIfCurrentIsFullscreen()) {
            this.getParent().requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * This callback is invoked by the share layout's click and may be null, in which case the
     * click does nothing.
     */
    open var mShareCallback: (() -> Unit)? = null

    fun setOnShareClickCallback(back: (() -> Unit)?) {
        mShareCallback = back
    }
}
