/*
 * Provides click throttling helpers, some of which also require a logged-in user and otherwise
 * show a toast and open LoginActivity. Every helper compares against the one file-level
 * lastClickTime, so a click accepted by any of them blocks all the others for the interval.
 */
package app.common

import android.content.Context
import android.view.View
import app.cachedata.UserManager
import app.network.ToastUtils2
import com.aldano.star.main.login.LoginActivity

/**
 * 点击事件防抖工具
 */
private var lastClickTime = 0L

/**
 * 带登录校验的节流点击（验证登录状态）
 * @param interval 间隔时间（毫秒），默认500ms
 */
fun Context?.clickWithLoginCheck(interval: Long = 500, action: (() -> Unit)? = null) {
    if (this == null) return
    // The time is stamped only after a logged-in action runs, so taps made while logged out are
    // not throttled and each one can open the login screen.
    if (System.currentTimeMillis() - lastClickTime >= interval) {
        if (UserManager.isLoggedIn()) {
            action?.invoke()
            lastClickTime = System.currentTimeMillis()
        } else {
            ToastUtils2.showToast("请先登录")
            LoginActivity.start(this)
        }
    }
}

/**
 * 设置带登录校验的节流点击监听器（扩展 View）
 */
fun View.setLoginClickListener(context: Context?, interval: Long = 500, listener: ((View) -> Unit)? = null) {
    if (context == null) return
    // The login check runs inside the throttle, so the click time is stamped even when the user is
    // not logged in.
    setThrottledClickListener(interval) {
        if (UserManager.isLoggedIn()) {
            listener?.invoke(it)
        } else {
            ToastUtils2.showToast("请先登录")
            LoginActivity.start(context)
        }
    }
}

/**
 * 节流点击工具方法（不需要登录验证）
 * @param interval 间隔时间（毫秒），默认500ms
 */
fun throttledClick(interval: Long = 500, action: (() -> Unit)? = null) {
    if (System.currentTimeMillis() - lastClickTime >= interval) {
        action?.invoke()
        lastClickTime = System.currentTimeMillis()
    }
}

/**
 * 设置节流点击监听器（扩展 View）
 * @param interval 间隔时间（毫秒），默认500ms
 */
fun View.setThrottledClickListener(interval: Long = 500, listener: ((View) -> Unit)? = null) {
    setOnClickListener {
        throttledViewClick(interval, listener, it)
    }
}

/**
 * 内部使用的节流点击方法
 */
private var throttledViewClick: (Long, ((View) -> Unit)?, View) -> Unit = { interval, listener, view ->
    if (System.currentTimeMillis() - lastClickTime >= interval) {
        // For example, with an interval of 500, a click 1200 ms after the last stamp runs, while
        // one 300 ms after it is dropped without stamping.
        listener?.invoke(view)
        lastClickTime = System.currentTimeMillis()
    }
}
