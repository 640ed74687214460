/*
 * Base list fragment that embeds one LandLayoutVideo player and drives it from the fragment's own
 * lifecycle callbacks. A subclass supplies videoPlayer and calls setupVideo, which wires
 * fullscreen and player callbacks, applies options and starts playback. The playing and paused
 * flags are shared state: onPrepared sets playing, and onPause and onResume toggle paused.
 * Configuration changes and release are gated on these flags.
 */
package com.aldano.star.video

import com.shuyu.gsyvideoplayer.GSYVideoManager
import android.content.res.Configuration
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldano.common.listpage.BaseListFragment
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import paging.BasePageLoader
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

abstract class BaseDetailVideoFragment<D, P : BasePageLoader<*>, T : BaseQuickAdapter<*, *>> : BaseListFragment<D, P, T>() {
    /**
     * Becomes true in onPrepared and is never reset here.
     */
    open var playing = false
    open var paused = false
    var orientationUtils: OrientationUtils? = null

    abstract val videoPlayer: LandLayoutVideo?

    val currentPlayer: GSYVideoPlayer?
        get() {
            // While a fullscreen window exists, that copy is returned, so pause, resume and
            // release act on the player on screen.
            val player = videoPlayer ?: return null
            return if (player.fullWindowPlayer != null) player.fullWindowPlayer else player
        }

    open val isShowActionBar: Boolean
        get() = true

    open val isShowStatusBar: Boolean
        get() = true

    val isFullscreen: Boolean
        get() = videoPlayer?.isIfCurrentIsFullscreen ?: false

    open fun initOrientationUtils() {
        val player = videoPlayer
        // The null check stops repeated setupVideo calls from creating a second OrientationUtils.
        // It starts disabled, so nothing rotates before the video is prepared.
        if (player != null && orientationUtils == null) {
            orientationUtils = OrientationUtils(activity, player).apply { setEnable(false) }
        }
    }

    open fun setupVideo(videoUrl: String, view: View?) {
        val player = videoPlayer ?: return
        initOrientationUtils()
        val fullscreenButton = player.fullscreenButton
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener { startFullscreen() }
        }
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                orientationUtils?.backToProtVideo()
            }

            override fun onPrepared(url: String?, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // Rotation is enabled only once the video is prepared, following the player's
                // rotate-with-system flag.
                orientationUtils?.setEnable(player.isRotateWithSystem)
                playing = true
            }
        })
        player.titleTextView.visibility = View.VISIBLE
        player.backButton.visibility = View.GONE
        GSYVideoOptionBuilder()
            .setThumbImageView(view)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setOnlyRotateLand(true)
            .setRotateWithSystem(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setCacheWithPlay(false)
            .setNeedShowWifiTip(true)
            .setIsTouchWigetFull(true)
            .setUrl(videoUrl)
            .build(player)
        // Playback starts here, right after the options are built onto the player.
        player.clickStart()
    }

    fun handleBackPressed(): Boolean {
        // Restores portrait first, then returns what backFromWindowFull reports for the activity.
        orientationUtils?.backToProtVideo()
        return GSYVideoManager.backFromWindowFull(activity)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotations before preparation or while paused in the background are not forwarded.
        if (playing && !paused) {
            videoPlayer?.onConfigurationChanged(activity, newConfig, orientationUtils, isShowActionBar, isShowStatusBar)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only after a video was prepared; the orientation listener is
        // released in every case.
        if (playing) {
            currentPlayer?.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        currentPlayer?.onVideoPause()
        super.onPause()
        orientationUtils?.setIsPause(true)
        paused = true
    }

    override fun onResume() {
        currentPlayer?.onVideoResume()
        super.onResume()
        orientationUtils?.setIsPause(false)
        paused = false
    }

    open fun startFullscreen() {
        val orientation = orientationUtils
        // resolveByClick is skipped only when orientationUtils exists and its isLand is 1. With a
        // null orientationUtils the safe call does nothing, and only the full window opens.
        if (orientation == null || orientation.isLand != 1) {
            orientationUtils?.resolveByClick()
        }
        videoPlayer?.startWindowFullscreen(activity, isShowActionBar, isShowStatusBar)
    }
}
