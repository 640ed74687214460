// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape or back to
// portrait on request and, while enabled and not paused, follows the device's rotation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener listener;
    private boolean enable;
    private boolean pause;
    /** 0 portrait, 1 landscape. */
    private int isLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
        this.activity = activity;
        this.listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (!enable || pause || degrees == ORIENTATION_UNKNOWN) return;
                if ((degrees >= 0 && degrees <= 30) || degrees >= 330) {
                    if (isLand != 0) setPortrait();
                } else if ((degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300)) {
                    if (isLand != 1) setLandscape();
                }
            }
        };
        setEnable(true);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) listener.enable();
        else listener.disable();
    }

    public void setIsPause(boolean pause) {
        this.pause = pause;
    }

    public int getIsLand() {
        return isLand;
    }

    /** The full-screen button: landscape when portrait and the other way round. */
    public void resolveByClick() {
        if (isLand == 0) setLandscape();
        else setPortrait();
    }

    /** Back to portrait; returns the delay in ms the caller should allow for the rotation. */
    public int backToProtVideo() {
        if (isLand != 0) {
            setPortrait();
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        listener.disable();
    }

    private void setLandscape() {
        isLand = 1;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setPortrait() {
        isLand = 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
