// Stand-in for GSYVideoPlayer's player view: inflates the subclass's layout, finds its standard ids
// (start, surface_container, layout_top, layout_bottom, progress, current, total, ...), plays the
// url through GSYVideoManager's MediaPlayer onto a TextureView, drives the state and the
// changeUiTo* hooks, reports progress, and shows a full-window copy of itself on request.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** View id of the full-window player inside the activity's content view (outside the app's resource ids). */
    public static final int FULLSCREEN_ID = 0x00fff5e1;

    private static final int HIDE_DELAY = 2500;
    private static final int PROGRESS_PERIOD = 300;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    /** Set while a drag changes brightness, position or volume; this stand-in has no drag gestures. */
    protected boolean mBrightness;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;

    protected View mStartButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mLoadingProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected GestureDetector gestureDetector;

    protected String mUrl;
    protected long mSeekOnStart;
    protected boolean mRotateWithSystem;
    protected boolean mNeedShowWifiTip;
    protected boolean mIsTouchWiget = true;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer smallPlayer;
    private boolean pausedByLifecycle;
    private boolean seekTouching;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                GSYVideoManager manager = GSYVideoManager.instance();
                int position = manager.getCurrentPosition();
                int duration = manager.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                int secProgress = manager.getBufferedPercentage();
                setProgressAndTime(progress, secProgress, position, duration, false);
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, secProgress, position, duration);
                }
            }
            handler.postDelayed(this, PROGRESS_PERIOD);
        }
    };
    private final Runnable hideTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingClear();
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Gives 0, so init leaves the fullscreen button's image as the layout sets it unless a
     * subclass overrides this; GSYVideoPlayer falls back to its own enlarge drawable.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    /**
     * Also 0 here; GSYVideoPlayer falls back to its own shrink drawable.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = byName("start");
        mTopContainer = byName("layout_top");
        mBottomContainer = byName("layout_bottom");
        mTextureViewContainer = byName("surface_container");
        mThumbImageViewLayout = byName("thumb");
        mLoadingProgressBar = byName("loading");
        mBottomProgressBar = byName("bottom_progressbar");
        mProgressBar = byName("progress");
        mFullscreenButton = byName("fullscreen");
        mBackButton = byName("back");
        mTitleTextView = byName("title");
        mCurrentTimeTextView = byName("current");
        mTotalTimeTextView = byName("total");

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) mFullscreenButton.setImageResource(res);
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) clearFullscreen();
                else startWindowFullscreen(getContext(), true, true);
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) clearFullscreen();
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    showDragProgressTextOnSeekBar(fromUser, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seekTouching = true;
                    handler.removeCallbacks(hideTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seekTouching = false;
                    GSYVideoManager.instance().seekTo((long) seekBar.getProgress() * getDuration() / 100);
                    startHideTimer();
                }
            });
        }
        gestureDetector = new GestureDetector(context.getApplicationContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e);
                        }
                        return super.onSingleTapConfirmed(e);
                    }
                });
        resolveUIState(mCurrentState);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T byName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsTouchWiget && gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    // ---- set-up (GSYVideoOptionBuilder.build) ----

    public void setUp(String url, String title) {
        mUrl = url;
        if (title != null && mTitleTextView != null) mTitleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageViewLayout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    // ---- accessors ----

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public int getDuration() {
        return GSYVideoManager.instance().getDuration();
    }

    // ---- playback ----

    /** True when the next start should first ask about playing over a mobile network. */
    protected boolean isShowNetConfirm() {
        // Here only http urls on a connected non-Wi-Fi network ask first; GSYVideoPlayer asks for
        // any url not starting with file or android.resource whenever Wi-Fi is not connected, even
        // with no network at all, unless the video is already cached.
        if (!mNeedShowWifiTip || mUrl == null || !mUrl.startsWith("http")) return false;
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI;
    }

    protected void clickStartIcon() {
        if (mUrl == null || mUrl.isEmpty()) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (isShowNetConfirm()) showWifiDialog();
                else startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                manager.pause();
                setStateAndUi(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                manager.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    /** Without a dialog of its own, it starts playing; subclasses ask first. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) return;
        resetProgressAndTime();
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(mUrl, this);
    }

    /** Called by GSYVideoManager once the MediaPlayer is prepared. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        manager.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, this);
    }

    /**
     * The callback hears nothing of completion here; GSYVideoPlayer calls the callback's
     * onAutoComplete.
     */
    public void onAutoCompletion() {
        handler.removeCallbacks(progressTask);
        loopSetProgressAndTime();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    /**
     * The callback hears nothing of the error here; GSYVideoPlayer calls the callback's
     * onPlayError.
     */
    public void onError(int what, int extra) {
        handler.removeCallbacks(progressTask);
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        // Only a pause made by onVideoPause is undone here; GSYVideoPlayer resumes from any paused
        // state, including one the user chose.
        if (pausedByLifecycle && mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        pausedByLifecycle = false;
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        handler.removeCallbacks(hideTask);
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.getListener() == this || manager.getListener() == fullPlayer || manager.getListener() == smallPlayer) {
            manager.releaseMediaPlayer();
            manager.setListener(null);
        }
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        mTextureViewContainer.removeAllViews();
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (GSYVideoManager.instance().getListener() == this) {
            GSYVideoManager.instance().setDisplay(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (GSYVideoManager.instance().getListener() == this) {
            GSYVideoManager.instance().setDisplay(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // ---- state and UI ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR || state == CURRENT_STATE_AUTO_COMPLETE) {
            handler.removeCallbacks(progressTask);
        }
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        handler.removeCallbacks(hideTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startHideTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void startHideTimer() {
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, HIDE_DELAY);
    }

    protected void updateStartImage() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void showWidgets(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        if (thumb >= 0) setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    protected void changeUiToNormal() {
        showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, -1, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, -1, INVISIBLE);
    }

    protected void changeUiToError() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteClear() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** A single tap shows the controls when hidden and hides them when shown. */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            if (mCurrentState == CURRENT_STATE_PLAYING) changeUiToPlayingClear();
            else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) changeUiToCompleteClear();
            else hideAllWidget();
            updateStartImage();
        } else {
            resolveUIState(mCurrentState);
        }
    }

    /** A double tap plays or pauses. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    // ---- progress ----

    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        int position = GSYVideoManager.instance().getCurrentPosition();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        setProgressAndTime(progress, secProgress, position, duration, forceChange);
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        if (mProgressBar != null && (!seekTouching || forceChange)) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
            mBottomProgressBar.setSecondaryProgress(secProgress);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mTotalTimeTextView != null && totalTime > 0) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(0);
            mBottomProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
    }

    /** At the end of a play-through the bar starts again from zero. */
    protected void loopSetProgressAndTime() {
        resetProgressAndTime();
    }

    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    // ---- full window ----

    public GSYVideoPlayer getFullWindowPlayer() {
        return (GSYVideoPlayer) fullPlayer;
    }

    /** Puts a new instance of this class (fullFlag = true) over the activity's content and moves playback to it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            // A (Context, boolean) constructor is tried first and (Context, Boolean) second;
            // GSYVideoPlayer looks up only (Context, Boolean).
            full = getClass().getConstructor(Context.class, boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            try {
                full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
            } catch (Exception e2) {
                throw new IllegalStateException("player has no (Context, Boolean) constructor", e2);
            }
        }
        // Here the action bar is hidden only when actionBar is false, and the status bar only when
        // statusBar is false; GSYVideoPlayer hides each one when its flag is true.
        if (!actionBar && activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        if (!statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        full.setId(FULLSCREEN_ID);
        full.mUrl = mUrl;
        full.mNeedShowWifiTip = mNeedShowWifiTip;
        full.mRotateWithSystem = mRotateWithSystem;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        if (mTitleTextView != null && full.mTitleTextView != null) full.mTitleTextView.setText(mTitleTextView.getText());
        full.smallPlayer = this;
        fullPlayer = full;
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().setListener(full);
        full.addTextureView();
        full.setStateAndUi(mCurrentState);
        handler.removeCallbacks(progressTask);
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            full.handler.post(full.progressTask);
        }
        return full;
    }

    /** On the full-window player: hands playback back to the inline player. */
    public void clearFullscreen() {
        if (!mIfCurrentIsFullscreen || smallPlayer == null) return;
        ViewGroup vp = (ViewGroup) getParent();
        smallPlayer.resolveNormalVideoShow(this, vp, (GSYVideoPlayer) this);
    }

    /** Removes the full-window player gsyVideoPlayer (view oldF in vp) and takes over its state. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null && oldF != null) vp.removeView(oldF);
        GSYBaseVideoPlayer full = gsyVideoPlayer;
        int state = mCurrentState;
        if (full != null) {
            full.handler.removeCallbacks(full.progressTask);
            full.handler.removeCallbacks(full.hideTask);
            state = full.mCurrentState;
        }
        fullPlayer = null;
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (activity != null) {
            // Leaving always clears the full-screen flag and shows the action bar, whatever
            // entering changed; GSYVideoPlayer restores only what it hid.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        GSYVideoManager.instance().setListener(this);
        addTextureView();
        setStateAndUi(state);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) handler.post(progressTask);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, this);
    }

    /** Turning the device to landscape opens the full window, back to portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // orientationUtils is not used here; GSYVideoPlayer re-enables it when the device goes
        // back to portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullPlayer == null && !mIfCurrentIsFullscreen) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (fullPlayer != null) {
            fullPlayer.clearFullscreen();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(hideTask);
    }
}
