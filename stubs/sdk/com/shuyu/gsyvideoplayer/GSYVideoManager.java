// Stand-in for GSYVideoPlayer's GSYVideoManager: one shared android.media.MediaPlayer that the
// player views play through, the mute setting, and leaving the full-window player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean needMute;
    private int bufferPercent;
    /**
     * Held by a strong reference until setListener or the next prepare replaces it;
     * GSYVideoPlayer's manager keeps its listener through a weak reference.
     */
    private GSYBaseVideoPlayer listener;
    private Surface surface;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Closes the full-window player shown in the activity, if any; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).clearFullscreen();
            return true;
        }
        return false;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Starts preparing url; the player is told of prepared, completion, error and buffering. */
    public void prepare(String url, GSYBaseVideoPlayer player) {
        // Preparing and releasing run on the caller's thread here; GSYVideoPlayer's manager posts
        // both to its own handler thread.
        releaseMediaPlayer();
        listener = player;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(m -> {
            prepared = true;
            if (listener != null) listener.onPrepared();
        });
        mp.setOnCompletionListener(m -> {
            if (listener != null) listener.onAutoCompletion();
        });
        mp.setOnErrorListener((m, what, extra) -> {
            if (listener != null) listener.onError(what, extra);
            return true;
        });
        mp.setOnInfoListener((m, what, extra) -> {
            if (listener != null) listener.onInfo(what, extra);
            return false;
        });
        mp.setOnBufferingUpdateListener((m, percent) -> bufferPercent = percent);
        try {
            mp.setDataSource(url);
            setNeedMute(needMute);
            if (surface != null) mp.setSurface(surface);
            mp.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public GSYBaseVideoPlayer getListener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        listener = player;
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    public void start() {
        if (isPrepared()) mediaPlayer.start();
    }

    public void pause() {
        if (isPrepared()) mediaPlayer.pause();
    }

    public void seekTo(long position) {
        if (isPrepared()) mediaPlayer.seekTo((int) position);
    }

    public int getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return bufferPercent;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        prepared = false;
        bufferPercent = 0;
    }
}
