/*
 * Adapts the detail player for list items: it uses the list layout, keeps the bottom control bar
 * visible while playing and when widgets are hidden, and sets the centre start button per state on
 * top of the parent's choices. It replaces the gesture detector so that a confirmed single tap
 * goes to a caller-supplied callback. Its showWifiDialog ignores the net-confirm flag and only
 * starts playback when no network is available.
 */
package com.aldano.star.video

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.aldano.star.R
import com.shuyu.gsyvideoplayer.utils.NetworkUtils

open class ItemVideoPlayer : DetailVideoPlayer {
    private var clickCallback: (() -> Unit)? = null
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        setTextAndProgress(0,true)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun changeUiToError() {
        super.changeUiToError();
        setViewShowState(mStartButton,View.INVISIBLE)
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal();
    }

    /**
     * Pausing brings the centre start button back so the item can be resumed in place.
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mStartButton,View.VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        setViewShowState(mStartButton,View.INVISIBLE)
    }

    override fun changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        // The parent's resolveUIState switches to this clear state on playing, so the bottom bar
        // stays on screen throughout list playback; hideAllWidget keeps it for the same reason.
        setViewShowState(mBottomContainer,View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mStartButton, View.INVISIBLE)
    }

    override fun hideAllWidget() {
        super.hideAllWidget();
        setViewShowState(mBottomContainer, View.VISIBLE)
    }

    override fun init(context: Context?) {
        super.init(context)

        // Posting defers the replacement until after init and construction finish, so this
        // detector replaces the base class's gestureDetector rather than being overwritten by it.
        post {
            gestureDetector = GestureDetector(this@ItemVideoPlayer.context.applicationContext, object : GestureDetector.SimpleOnGestureListener(){
                // GestureDetector fires this only once no second tap follows, so a double tap
                // never reaches the click callback.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // 单击事件
                    clickCallback?.invoke()
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // 双击事件
                    return super.onDoubleTap(e)
                }

                override fun onLongPress(e: MotionEvent) {
                    // 长按事件
                    super.onLongPress(e)
                }


            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.video_list_layout
    }


    override fun showWifiDialog() {
        // With a network connection nothing starts here, and no confirm step is offered either.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic()
        }
    }

    /**
     * 设置点击事件回调
     * @param callback 点击回调方法
     */
    fun setOnClickCallback(callback: (() -> Unit)?) {
        // Passing null removes the callback, and single taps then have no effect beyond the base
        // handling.
        clickCallback= callback
    }


    fun onPositionChanged(position: Int) {
        // 空实现
    }

}
