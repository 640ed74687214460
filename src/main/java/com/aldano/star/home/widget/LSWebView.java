/*
 * Wraps a WebView from the com.tencent.smtt SDK with JavaScript, DOM storage and caching enabled,
 * and sends its page events to a single OnOpenUrlListener. Page start reports the URL and asks for
 * the loading layout. Page finish, size-reporting URLs and every link the page tries to follow
 * report a width and height through hideLoadingLayout. Links ending in .apk go to an ACTION_VIEW
 * intent and all other links go to DisplayFormatter, so a clicked link never loads inside this
 * view. Scroll changes, load progress and back-key handling are exposed through setters.
 */
package com.aldano.star.home.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.common.DisplayFormatter;
import com.aldano.star.old.RT;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.utils.StringUtil;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/*************************************************************************
 * class extend WebView: //  over write scroll change method
 ************************************************************************
 */
public class LSWebView extends WebView {

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    private OnUrlProgressListener progressListener;

    /**
     * Receives every onScrollChanged call after the superclass has handled it; it is public and is
     * also set through setOnCustomScroolChangeListener.
     */
    public ScrollInterface mScrollInterface;

    private OnOpenUrlListener mOnOpenUrlListener;
    /**
     * When true, the back key steps back through page history before the host sees it; see the key
     * listener in the constructor.
     */
    private boolean interceptBack = true;


    public interface ScrollInterface {
        public void onSChanged(int l, int t, int oldl, int oldt);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }

    }

    public void setOnCustomScroolChangeListener(ScrollInterface t) {
        this.mScrollInterface = t;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews stop here, before settings and clients are set up.
        if (isInEditMode()) return;
        WebSettings webSettings = getSettings();

        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
       webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);//参数填true的时候webview加载网页适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadWithOverviewMode(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DLOG.d("webView", "loading:" + url);
                // Links ending in .apk, in any letter case, are handed to the system with
                // ACTION_VIEW, and a failure to start it is swallowed. Returning true in this
                // branch and the others means the WebView never loads the clicked URL itself.
                if (!StringUtil.isEmpty(url) && url.toLowerCase().endsWith(".apk")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        LSWebView.this.getContext().startActivity(intent);
                    } catch (Exception e) {

                    }
                    DLOG.i("webviewtest", "设置宽高时间1=" + System.currentTimeMillis());
                    return true;
                }
                //获取文章高度
                if (!StringUtil.isEmpty(url) && url.toLowerCase().contains("informationwh")) {
                    // A URL containing informationwh carries a size: the text after the first '='
                    // is split on '#', so ...informationwh=360#1200 gives width 360 and height
                    // 1200 for hideLoadingLayout. Without an '=' followed by two '#'-separated
                    // integers, the indexing or Integer.valueOf throws.
                    String str = url.toString();
                    String[] split = str.split("=");
                    String[] wh = split[1].split("#");
                    Log.e("screen", "screen = " + RT.getScreenWidth() + ":" + RT.getScreenHeight() + ":" + getResources().getDisplayMetrics().density);
                    Log.e("wh", "wh=" + wh[0] + "*" + wh[1]);
                    DLOG.i("webviewtest", "设置宽高时间2=" + System.currentTimeMillis());
                    if (mOnOpenUrlListener != null)
                        mOnOpenUrlListener.hideLoadingLayout(Integer.valueOf(wh[0]), Integer.valueOf(wh[1]));
                    return true;
                }
                // Every other URL first reports the view's current size, then opens outside this
                // view, which carries the JSBridge interface, as the bridge's goBrowser does.
                if (mOnOpenUrlListener != null)
                    mOnOpenUrlListener.hideLoadingLayout(LSWebView.this.getWidth(), LSWebView.this.getHeight());
                int contentHeight = view.getView().getHeight();
                int width = view.getView().getWidth();
                DisplayFormatter.INSTANCE.openUrl(LSWebView.this.getContext(), url);
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page reports its URL and asks the listener to show the loading layout;
                // onPageFinished below reverses this.
                super.onPageStarted(view, url, favicon);
                DLOG.d("webview", "url:" + url);
                if (mOnOpenUrlListener != null) {
                    mOnOpenUrlListener.onOpenUrl(url);
                    mOnOpenUrlListener.showLoadingLayout();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Page finish reports the URL again and sends the view's current pixel size.
                // LocationWebUtils relies on this call to inject the article content.
                if(mOnOpenUrlListener != null){
                    mOnOpenUrlListener.onOpenUrl(url);
                    mOnOpenUrlListener.hideLoadingLayout(view.getView().getWidth(),view.getView().getHeight());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this error callback reaches the listener; HTTP error responses below are
                // just logged.
                DLOG.e("错误111111"+description);
                if(mOnOpenUrlListener != null){
                    mOnOpenUrlListener.onReceivedError();
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                DLOG.e("错误22222");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page never displays, and the
                // listener is not told.
                handler.cancel();
                DLOG.e("错误333333");
            }

        });

        setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress values pass through unchanged, as given by the WebChromeClient.
                if (progressListener != null)
                    progressListener.progress(newProgress);
            }

        });


        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the first ACTION_DOWN of the back key is consumed, and only when there is
                // history to go back to. Key repeats, other keys and an empty history fall through
                // to the host, and with interceptBack false every key passes through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (interceptBack) {
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                                && canGoBack()) {
                            goBack();
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Exposed to JavaScript by annotation. The call arrives off the UI thread and is moved onto
     * it, which needs the view's context to be an Activity; it only logs the height.
     */
    @JavascriptInterface
    public void resize(final float height) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("height", "height=" + height);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // The listener is told after the load starts. Any caller of loadUrl triggers it.
        super.loadUrl(url);
        DLOG.d("webView", "url:" + url);
        if (mOnOpenUrlListener != null)
            mOnOpenUrlListener.onOpenUrl(url);

    }

    /**
     * An empty URL loads an empty HTML string instead, blanking the page. Otherwise the overridden
     * loadUrl runs and notifies the listener.
     */
    public void openUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            loadData("", "text/html", "UTF-8");

        } else {
            loadUrl(url);
        }

    }

    /**
     * Jumps to the bottom by scrolling to the full vertical scroll range.
     */
    public void scrollToSelf(int offset) {
        scrollTo(0, computeVerticalScrollRange());

    }


    public void setProgressListener(OnUrlProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setOnOpenUrlListener(OnOpenUrlListener listener) {
        this.mOnOpenUrlListener = listener;
    }

    public void setInterceptBack(boolean interceptBack) {
        this.interceptBack = interceptBack;
    }

    private onReceiveInfoListener mOnReceiveListener;

    public void setOnReceiveInfoListener(
            onReceiveInfoListener mOnReceiveListener) {
        this.mOnReceiveListener = mOnReceiveListener;
    }

    public interface onReceiveInfoListener {
        public abstract void OnReceiveTitle(String title);

        public abstract void onReceiveIcon(Bitmap bitmap);

        public abstract void setShareInfo(String title, String description,
                                          String weblink);
    }


    public interface OnUrlProgressListener {

        void progress(int progress);

    }

    /**
     * The single channel LSWebView uses to tell its host about loads. hideLoadingLayout receives
     * either the view's pixel size or the values parsed from an informationwh URL.
     */
    public interface OnOpenUrlListener {

        void onOpenUrl(String url);

        void showLoadingLayout();

        public void hideLoadingLayout(int width, int height);
        public void onReceivedError();
    }

}
