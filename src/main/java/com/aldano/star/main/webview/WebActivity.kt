/*
 * Hosts a web page in a Tencent X5 WebView with an optional title bar and a JavaScript bridge
 * named myFun. Launcher.start packs the URL, the title and the fitsSystemWindows flag into the
 * intent. restoreState reads them back, initView applies the status bar settings and calls
 * initWebView, and onResume loads the URL. Through the bridge the page can ask for login, read
 * common request params, open URLs, game details or the forum, and close the screen. The
 * reloadOnResume flag links goLogin to onResume so that the page reloads after login.
 */
package com.aldano.star.main.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.databinding.ActivityWebBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.common.DisplayFormatter
import app.common.JumpRouter
import app.network2.CommonParams
import com.gyf.immersionbar.ImmersionBar

/**
 * 通用WebView页面
 */
class WebActivity : BaseActivity() {
    companion object Launcher {
        const val TAG = "WebActivity"
        const val EXTRA_URL = "show_web_url"
        const val EXTRA_TITLE = "page_title"
        const val EXTRA_FITS_SYSTEM_WINDOWS = "is_fits_system_windows"

        fun start(context: Context?, fitsSystemWindows: Boolean = false, title: String? = null, url: String?) {
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = Bundle()
            bundle.putString(EXTRA_URL, url)
            bundle.putString(EXTRA_TITLE, title)
            bundle.putBoolean(EXTRA_FITS_SYSTEM_WINDOWS, fitsSystemWindows)
            ActivityUtils.startActivity(bundle, activity, WebActivity::class.java)
        }
    }


    var url: String? = null
    var pageTitle: String? = null

    var fitsSystemWindows = false
    /**
     * Decremented on each in-page back step; ivClose is hidden once it reaches zero or below.
     */
    var backStepCount = 0
    // Set when the page sends the user to log in, so the page loads again with the new login.
    @Volatile
    private var reloadOnResume = false

    // Inflates the binding through its static inflate method and sets it as the content view
    val binding by lazy {
        (ActivityWebBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWebBinding).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        super.initView()

        // Reads fitsSystemWindows, so restoreState must already have read the intent extras, or
        // the default false is used.
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(fitsSystemWindows).init()
        initWebView()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        url = intent.getStringExtra(EXTRA_URL)
        pageTitle = intent.getStringExtra(EXTRA_TITLE)
        fitsSystemWindows = intent.getBooleanExtra(EXTRA_FITS_SYSTEM_WINDOWS, false)
    }

    override fun onResume() {
        super.onResume()
        // A WebView with no URL has not loaded anything yet, so this loads on the first resume and
        // again after goLogin sets the flag. Clearing the flag first stops the page from reloading
        // on every later resume.
        if (binding.webView.url == null || reloadOnResume) {
            reloadOnResume = false
            binding.webView.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // An empty or missing title hides the top title area.
        if (!pageTitle.isNullOrEmpty()) {
            binding.tvTitle.text = pageTitle
            binding.clTopTitle.visibility = View.VISIBLE
        } else {
            binding.clTopTitle.visibility = View.GONE
        }

        binding.ivClose.setOnClickListener {
            if (!isFinishing) {
                finish()
            }
        }

        binding.ivBack.setOnClickListener {
            // Back walks the WebView history first and closes the screen only when no history is
            // left.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                backStepCount--
                if (backStepCount <= 0) {
                    binding.ivClose.visibility = View.GONE
                }
            } else {
                if (!isFinishing) {
                    finish()
                }
            }
        }

        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(intent)
        }

        val webSettings: WebSettings = binding.webView.getSettings()
        webSettings.setAppCacheEnabled(true) // 开启H5(APPCache)缓存功能
        webSettings.setDomStorageEnabled(true) // 开启 DOM storage 功能
        webSettings.setDatabaseEnabled(true) // 开启 database storage 功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT) // 设置 缓存模式
        webSettings.setUseWideViewPort(true) // 将图片调整到适合当前WebView的大小
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSupportZoom(true)

        LogUtils.dTag(TAG, "打印URL==${url}")

        // Exposes JsBridge to page scripts as the global object myFun; only methods marked
        // @JavascriptInterface can be called from the page.
        binding.webView.addJavascriptInterface(JsBridge(), "myFun")
        // The bridge hands out the login, so only pages of the start page's host load here; a link
        // to any other host opens outside the app.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, link: String?): Boolean {
                // When neither the link nor the start URL has a host, the two nulls match and the
                // link loads in place.
                if (Uri.parse(link ?: "").host == Uri.parse(url ?: "").host) return false
                DisplayFormatter.openUrl(this@WebActivity, link)
                return true
            }
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun goLogin() {
            LogUtils.dTag(TAG, "goLogin")
            reloadOnResume = true
            JumpRouter.jumpToLogin(this@WebActivity)
        }

        /**
         * 获取用户信息
         */
        @JavascriptInterface
        fun getUserInfo(): String {
            // Copies the common params into a mutable map before adding the two keys, then returns
            // the map as JSON.
            val params = CommonParams().buildCommonParams().toMutableMap().apply {
                this["type"] = "app"
                // This is the status bar height in dp, as a whole number; for example, 72px at
                // density 3 becomes "24".
                this["windowheight"] = ConvertUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()).toString()
            }
             val userInfoTxt = GsonUtils.toJson(params)
            LogUtils.dTag(TAG, "getUserInfo==" + userInfoTxt)
            return userInfoTxt
        }

        @JavascriptInterface
        fun pushAction(url: String) {
            LogUtils.dTag(TAG, "pushAction url==" + url)
            // The page's empty strings are ignored.
            if (url.length > 0) {
                DisplayFormatter.openUrl(this@WebActivity, url)
            }
        }

        @JavascriptInterface
        fun toGameDetails(gameID: String, autoDownloadStatus: String) {
            LogUtils.dTag(TAG, "toGameDetails gameID==" + gameID + ", autoDownloadStatus=" + autoDownloadStatus)
            if (gameID.length > 0) {
                // An autoDownloadStatus that is not a number falls back to 0.
                GameDetailActivity.start(this@WebActivity, gameID, autoDownloadStatus.toIntOrNull() ?: 0)
            }
        }

        @JavascriptInterface
        fun toForum(gameID: String) {
            LogUtils.dTag(TAG, "toForum gameID==" + gameID)
            if (gameID.length > 0) {
                ForumActivity.start(this@WebActivity, gameID)
            }
        }

        @JavascriptInterface
        fun closeApp() {
            LogUtils.dTag(TAG, "closeApp")
            // Closes only this screen, and skips the call when it is already finishing.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
