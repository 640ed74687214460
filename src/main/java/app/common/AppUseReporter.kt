/*
 * Sends usage-time and user-behavior events to the server through ApiManager, ignoring responses
 * and only logging errors. startUsageReporting raises AppSettings.pageSize to at least 10 seconds,
 * posts usageTimeTask on the main handler and registers a foreground listener. The task reports
 * and then re-posts itself, so reports repeat every pageSize seconds. Moving to the background
 * removes the pending task, and returning to the foreground schedules a new one.
 */
package app.common

import android.app.Activity
import app.network2.ApiManager
import app.rx.RxTransformers
import app.settings.AppSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.aldano.star.app_const.UserBehaviorSource

object AppUseReporter {
    private const val TAG = "AppUseReportUtils"

    // 定时任务
    private val usageTimeTask = Runnable {
        reportUsageTime()
        scheduleNextReport()
    }

    /**
     * 上报使用时长给服务器
     */
    fun reportUsageTime() {
        LogUtils.dTag(TAG, "上报使用时长给服务器")
        // The response is ignored. A failure is only logged, so it never reaches the global
        // error handler.
        ApiManager.service
            .postAppUseTime(AppSettings.pageSize)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe({ }, { LogUtils.eTag(TAG, it) })
    }

    /**
     * 发送下一条上报消息
     */
    fun scheduleNextReport() {
        LogUtils.dTag(
            TAG,
            "发送下一条使用时长上报消息 间隔时间上报使用时长 10s 兜底，低于10s不上报 间隔时间：${AppSettings.pageSize}s"
        )

        // With pageSize below 10 nothing is posted and the chain ends. For example, a pageSize of
        // 30 posts the task 30000 ms later.
        if (AppSettings.pageSize >= 10) {
            ThreadUtils.getMainHandler()
                .postDelayed(
                    usageTimeTask,
                    (AppSettings.pageSize * 1000).toLong()
                )
        }
    }

    /**
     * 上报用户行为给服务器
     */
    fun reportUserBehavior(
        source: UserBehaviorSource,
        sourceParams1: String? = null,
        sourceParams2: String? = null
    ) {
        LogUtils.dTag(
            TAG,
            "上报用户行为给服务器，sourceType=${source.type}，sourceParams1=$sourceParams1，sourceParams2=$sourceParams2"
        )

        // Sends the enum's type code and the optional params, with the same ignore-and-log
        // handling as reportUsageTime.
        ApiManager.service
            .postUserBehavior(
                source.type,
                sourceParams1,
                sourceParams2
            )
            .compose(RxTransformers.schedulersTransformer())
            .subscribe({ }, { LogUtils.eTag(TAG, it) })
    }

    /**
     * 开始上报使用时长
     */
    fun startUsageReporting() {
        // Raises the interval to 10 so that the check in scheduleNextReport passes and the chain
        // starts.
        if (AppSettings.pageSize < 10) {
            LogUtils.dTag(TAG, "开始上报使用时长 小于 10s 兜底 强制修改值为10s")
            AppSettings.pageSize = 10
        }

        LogUtils.dTag(
            TAG,
            "开始上报使用时长 间隔时间上报使用时长为：${AppSettings.pageSize}s"
        )

        scheduleNextReport()
        // Each call to startUsageReporting registers another ForegroundListener.
        registerLifecycleListener()
    }

    /**
     * 停止上报使用时长
     */
    fun stopUsageReporting() {
        LogUtils.dTag(TAG, "停止上报使用时长")
        ThreadUtils.getMainHandler().removeCallbacks(usageTimeTask)
    }

    /**
     * 注册前后台监听器
     */
    private fun registerLifecycleListener() {
            AppUtils.registerAppStatusChangedListener(ForegroundListener())

    }

    /**
     * 前后台监听器
     */
    private class ForegroundListener : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            // 切换到前台
            LogUtils.dTag(TAG, "App 前后台切换，切换到前台")
            // Clears any pending task first, so returning to the foreground leaves one scheduled
            // report rather than two.
            ThreadUtils.getMainHandler().removeCallbacks(usageTimeTask)
            scheduleNextReport()
        }

        override fun onBackground(activity: Activity?) {
            // 切换到后台
            LogUtils.dTag(TAG, "App 前后台切换，切换到后台")
            stopUsageReporting()
        }
    }
}
