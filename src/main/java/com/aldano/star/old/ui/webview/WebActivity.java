/*
 * Shows a web page in a WebView with an optional title bar, taking the fits-system-windows flag,
 * title and URL from the extras set by startActivity. onCreate sets up the status bar and the
 * view, then initWebView wires the buttons, hands downloads to another app, enables JavaScript and
 * storage, and exposes CustomJavascriptInterface to page scripts. The page is loaded in onResume,
 * so it loads again each time the screen returns to the foreground, and analytics page timing runs
 * between onResume and onPause.
 */
package com.aldano.star.old.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.aldano.star.databinding.ActivityWebBinding;
import com.aldano.star.http.CommonParamsInterceptor;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.ui.LoginActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

@Deprecated
public class WebActivity extends AppCompatActivity {

    private static final String TAG = "WebActivity";
    private ActivityWebBinding binding;
    private String pageUrl;
    /**
     * Count used by the back button: each step back in history lowers it, and at zero or below the
     * close button is hidden.
     */
    private int mJumpPage = 0;

    public static void startActivity(Context context, boolean isFitsSystemWindows, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("isFitsSystemWindows", isFitsSystemWindows);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isFitsSystemWindows = getIntent().getBooleanExtra("isFitsSystemWindows", false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(isFitsSystemWindows)
                .init();
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initWebView();
    }

    /**
     * Methods marked with JavascriptInterface are callable from page scripts as
     * myFun.getUserInfo(), myFun.closeApp() and myFun.goLogin().
     */
    private class CustomJavascriptInterface {

        @JavascriptInterface
        public String getUserInfo() {
            // Returns the app's common HTTP header map as JSON, plus type set to app and
            // windowheight set to the status bar height in dp.
            Map<String, String> map = new CommonParamsInterceptor().getAppHttpHeader();
            map.put("type", "app");
            map.put("windowheight", String.valueOf(ConvertUtils.px2dp(BarUtils.getStatusBarHeight())));
            String str = GsonUtils.toJson(map);
            LogUtils.dTag(TAG, str);
            return str;
        }

        @JavascriptInterface
        public void closeApp() {
            // The isFinishing check stops a second finish when the page calls closeApp more than
            // once.
            if (!isFinishing()) {
                finish();
            }
        }

        @JavascriptInterface
        public void goLogin() {
            LoginActivity.start(WebActivity.this);
        }

    }

    private void initWebView() {
        pageUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // isSpace is true for null or whitespace-only titles, so a missing title extra hides the
        // whole title bar.
        if (StringUtils.isSpace(title))
            binding.clTopTitle.setVisibility(View.GONE);
        else {
            binding.tvTitle.setText(title);
            binding.clTopTitle.setVisibility(View.VISIBLE);
        }

        binding.ivClose.setOnClickListener((v) -> {
            if (!isFinishing()) {
                finish();
            }
        });

        binding.ivBack.setOnClickListener((v) -> {
            // Back walks the WebView history first and only closes the screen when there is no
            // earlier page.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                mJumpPage--;
                if (mJumpPage <= 0) {
                    binding.ivClose.setVisibility(View.GONE);
                }
            } else {
                if (!isFinishing()) {
                    finish();
                }
            }
        });

        //下载交给系统浏览器处理
        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Download links open as a browsable view intent, leaving the download to whichever
            // app handles the URL.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        });

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAppCacheEnabled(true); //是否使用缓存
        webSettings.setDomStorageEnabled(true); //DOM Storage
        webSettings.setDatabaseEnabled(true);  // 开启 database storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setJavaScriptEnabled(true);  //启用js
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        webSettings.setSupportZoom(true);  //支持缩放（布尔值）
        DLOG.d(TAG, "打印URL==" + pageUrl);
        // Scripts reach the interface under the name myFun; it is added before the first load,
        // which happens in onResume.
        binding.webView.addJavascriptInterface(new CustomJavascriptInterface(), "myFun");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.loadUrl(pageUrl);
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
    }

}
