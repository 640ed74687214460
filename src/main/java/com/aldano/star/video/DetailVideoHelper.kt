/*
 * Lifecycle observer that gives any host the same player setup and pause, resume and destroy
 * handling as BaseDetailVideoFragment, for a DetailVideoPlayer. After construction the host calls
 * bind with a player and an option builder. setupVideo then returns early unless player, activity
 * and builder are all set. Lifecycle events arrive through onStateChanged, but configuration
 * changes must be passed in through handleConfigurationChanged. No clickStart is called, so
 * starting playback is left to the caller.
 */
package com.aldano.star.video

import android.content.res.Configuration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Registers itself on the activity's lifecycle in init; the fragment constructor then moves it
 * to the fragment's lifecycle. Forwards resume, pause and destroy to the player, as
 * BaseDetailVideoFragment does in its own callbacks.
 */
class DetailVideoHelper(activity: FragmentActivity?) : LifecycleEventObserver {
    var fragment: Fragment? = null
    /**
     * With the fragment constructor, this holds the fragment's activity at construction time. It
     * is null if the fragment is not attached yet.
     */
    var activity: FragmentActivity? = activity
    /**
     * Read, together with showStatusBar, when forwarding configuration changes and when opening
     * fullscreen; both default to true.
     */
    private var showActionBar: Boolean = true

    fun setShowActionBar(showActionBar: Boolean) {
        this.showActionBar = showActionBar
    }

    private var showStatusBar: Boolean = true

    fun setShowStatusBar(showStatusBar: Boolean) {
        this.showStatusBar = showStatusBar
    }

    private var player: DetailVideoPlayer? = null

    val currentPlayer: GSYVideoPlayer?
        get() {
            val player = player ?: return null
            return if (player.fullWindowPlayer != null) player.fullWindowPlayer else player
        }

    private var orientationUtils: OrientationUtils? = null
    var builder: GSYVideoOptionBuilder? = null
    private var playing = false
    private var paused = false

    constructor(fragment: Fragment?) : this(fragment?.activity) {
        this.fragment = fragment
        if (fragment != null) {
            // The init block has already registered on the activity, so that registration is
            // dropped before observing the fragment. With a null fragment, the activity
            // registration stays.
            activity?.lifecycle?.removeObserver(this)
            fragment.lifecycle.addObserver(this)
        }
    }

    init {
        // fragment is still null here for both constructors, because the secondary constructor
        // assigns it only after this block runs, so registration goes to the activity.
        if (fragment != null) {
            fragment?.lifecycle?.addObserver(this)
        } else {
            activity?.lifecycle?.addObserver(this)
        }
    }

    fun initOrientationUtils() {
        val player = player
        val activity = activity
        if (player == null || activity == null) {
            return
        }
        // Created once. A later bind with a new player keeps the OrientationUtils made for the
        // first player.
        if (orientationUtils == null) {
            orientationUtils = OrientationUtils(activity, player).apply { setEnable(false) }
        }
    }

    fun setupVideo() {
        val player = player
        if (player == null || activity == null || builder == null) {
            return
        }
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
                // Compares with true because the player field is nullable and can be replaced by a
                // later bind.
                orientationUtils?.setEnable(this@DetailVideoHelper.player?.isRotateWithSystem == true)
                playing = true
            }
        })
        // Applies the caller's options to the player without starting playback.
        builder?.build(player)
    }

    fun bind(player: DetailVideoPlayer?, builder: GSYVideoOptionBuilder?) {
        this.player = player
        this.builder = builder
        // bind is the only way to set the player, so setupVideo runs once per bind call.
        setupVideo()
    }

    fun handleConfigurationChanged(newConfig: Configuration) {
        // Gated like the fragment: only after onPrepared and while not paused by ON_PAUSE.
        if (playing && !paused) {
            player?.onConfigurationChanged(activity, newConfig, orientationUtils, showActionBar, showStatusBar)
        }
    }

    fun startFullscreen() {
        // Without an activity nothing happens, not even the orientation change.
        val activity = activity ?: return
        if (orientationUtils == null || orientationUtils?.isLand != 1) {
            orientationUtils?.resolveByClick()
        }
        player?.startWindowFullscreen(activity, showActionBar, showStatusBar)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // currentPlayer resolves to the fullscreen copy when one is open, so the visible
                // player is resumed or paused.
                currentPlayer?.onVideoResume()
                orientationUtils?.setIsPause(false)
                paused = false
            }
            Lifecycle.Event.ON_PAUSE -> {
                currentPlayer?.onVideoPause()
                orientationUtils?.setIsPause(true)
                paused = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                // The player is released only if a video was prepared; the orientation listener is
                // released either way.
                if (playing) {
                    currentPlayer?.release()
                }
                orientationUtils?.releaseListener()
            }
            else -> {
            }
        }
    }
}
