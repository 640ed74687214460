/*
 * Extends the GSYVideoPlayer standard player with a center overlay that holds a network confirm
 * text and a start area. Each changeUiTo* hook first lets the base class update its own widgets,
 * then passes a matching state constant through refreshCenterUi to updateCenterView, so the
 * overlay follows the player state. Views are looked up in init after the base class inflates the
 * layout that getLayoutId picks for inline or fullscreen mode, and a custom gesture detector is
 * installed one UI-loop pass later. The linkScroll flag stops a scrolling parent from intercepting
 * touches while the player is inline.
 */
package com.aldano.star.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.aldano.star.R
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class LandLayoutVideo : StandardGSYVideoPlayer {

    // 中间ui 重新播放控件
    private var centerContainer: View? = null

    // 网络确认提示
    private var netConfirmText: TextView? = null

    /**
     * Clickable start area inside the center overlay; init wires it to startPlayLogic.
     */
    private var startLayout: View? = null

    // Start
    private var startText: TextView? = null
    private var startIcon: ImageView? = null

    // 为 true 且非全屏时, 不让父布局拦截触摸事件
    var linkScroll = false

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Double taps go to touchDoubleUp and confirmed single taps may toggle the controls; the base
     * handlers still run, and their return values are passed back.
     */
    private fun initGestureDetector(player: LandLayoutVideo) {
        player.gestureDetector =
            GestureDetector(
                player.context.applicationContext,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        player.touchDoubleUp(e)
                        return super.onDoubleTap(e)
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // While a seek, volume or brightness drag flag is set, or the state is
                        // CURRENT_STATE_ERROR, the tap is ignored, so it cannot show or hide the
                        // controls.
                        if (!player.mChangePosition && !player.mChangeVolume && !player.mBrightness &&
                            player.mCurrentState != CURRENT_STATE_ERROR
                        ) {
                            player.onClickUiToggle(e)
                        }
                        return super.onSingleTapConfirmed(e)
                    }
                })
    }

    // 播放中时点击开始按钮
    fun clickStartIfPlaying() {
        // Acts only in CURRENT_STATE_PLAYING, so calling it while paused or idle does nothing, and
        // a null mStartButton is skipped.
        if (currentState == CURRENT_STATE_PLAYING) {
            mStartButton?.performClick()
        }
    }

    // 播放
    fun clickStartIfNotPlaying() {
        // Clicks in every state except CURRENT_STATE_PLAYING, including preparing and error.
        if (currentState != CURRENT_STATE_PLAYING) {
            mStartButton?.performClick()
        }
    }

    /**
     * Toggles only the container; the children inside keep whatever visibility they were last
     * given.
     */
    private fun setVisibilityNetState(visibility: Int) {
        setViewShowState(centerContainer, visibility)
    }

    @SuppressLint("SetTextI18n")
    fun updateCenterView(state: Int) {
        // Example: CURRENT_STATE_PAUSE with isShowNetConfirm() true shows the text and container
        // and resets the label and start icon, while the same state with it false hides the
        // container.
        when (state) {
            CURRENT_STATE_PREPAREING, CURRENT_STATE_PLAYING, CURRENT_STATE_PLAYING_BUFFERING_START -> setVisibilityNetState(
                View.INVISIBLE
            )

            else -> if (isShowNetConfirm()) {
                setViewShowState(netConfirmText, View.VISIBLE)
                setViewShowState(centerContainer, View.VISIBLE)
                startText?.text = "继续播放"
                startIcon?.setImageResource(R.drawable.icon_video_start)
            } else setVisibilityNetState(View.INVISIBLE)
        }
    }

    override fun getLayoutId(): Int {
        // init reads child views by id from whichever layout is chosen here; findViewById gives
        // null for an absent id, and the nullable fields and safe calls tolerate that.
        return if (mIfCurrentIsFullscreen) R.layout.sample_video_land else R.layout.sample_video_normal
    }

    override fun init(context: Context?) {
        super.init(context)

        centerContainer = findViewById(R.id.video_center_container)

        netConfirmText = findViewById(R.id.video_center_net_confirm)
        startLayout = findViewById(R.id.video_center_start_layout)
        startText = findViewById(R.id.video_center_start_text)
        startIcon = findViewById(R.id.video_center_start_icon)

        // Tapping the overlay's start area starts playback directly rather than going through
        // mStartButton.
        startLayout?.setOnClickListener {
            startPlayLogic()
        }
        // Posting runs the assignment on a later pass of the UI message loop, after init and the
        // constructor have returned.
        post {
            initGestureDetector(this)
        }
    }

    /**
     * Shows no dialog; playback is started here only when NetworkUtils.isAvailable reports false,
     * and otherwise the call does nothing.
     */
    override fun showWifiDialog() {
        // 网络状态检测
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.icon_video_stop)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.icon_video_start)
                else -> imageView.setImageResource(R.drawable.icon_video_start)
            }
        }
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.icon_video_fullscren
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.icon_video_fullscren_no
    }

    override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        // The overlay is not one of the base widgets, so it has to be hidden here as well.
        setViewShowState(centerContainer, View.INVISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        refreshCenterUi(CURRENT_STATE_NORMAL)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        refreshCenterUi(CURRENT_STATE_AUTO_COMPLETE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        refreshCenterUi(CURRENT_STATE_PLAYING_BUFFERING_START)
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        // Clears the time text and progress to zero, then lays out the center overlay as if the
        // player were back in the normal state.
        setTextAndProgress(0, true)
        refreshCenterUi(CURRENT_STATE_NORMAL)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        refreshCenterUi(CURRENT_STATE_PREPAREING)
    }

    override fun changeUiToError() {
        super.changeUiToError()
        refreshCenterUi(CURRENT_STATE_ERROR)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        refreshCenterUi(CURRENT_STATE_PLAYING)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        refreshCenterUi(CURRENT_STATE_PAUSE)
    }

    fun refreshCenterUi(state: Int) {
        updateCenterView(state)
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer
    ) {
        // The player being restored must be a LandLayoutVideo or this cast throws
        // ClassCastException; its dialogs are dismissed before super restores the inline view.
        gsyVideoPlayer as LandLayoutVideo
        gsyVideoPlayer.dismissProgressDialog()
        gsyVideoPlayer.dismissVolumeDialog()
        gsyVideoPlayer.dismissBrightnessDialog()
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
    }

    fun clickStart() {
        mStartButton?.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Runs on every intercept pass, so the request is renewed for each gesture; in fullscreen
        // the parent's interception is left alone.
        if (linkScroll && !isIfCurrentIsFullscreen()) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
