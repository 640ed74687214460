package app.cachedata

import com.aldano.star.bean.DownloadTaskExtraInfo
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import notification.GameDownloadNotification
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskManager
import zlc.season.rxdownload4.manager.manager
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import zlc.season.rxdownload4.task.Task

/**
 * Game downloads: one rxdownload4 task per url, its extra info stored in the task as Gson JSON
 * (the download list reads it back), recorded by RxDownloadRecorder and shown by a
 * GameDownloadNotification.
 */
object GameDownloadManager {

    /** No url, no task: null. */
    fun createTask(url: String?, extraInfo: DownloadTaskExtraInfo): TaskManager? {
        if (url.isNullOrEmpty()) return null
        val task = Task(url, extraInfo = GsonUtils.toJson(extraInfo))
        return task.manager(
            GameDownloadNotification(extraInfo.gameID.orEmpty(), extraInfo.gameName.orEmpty()),
            RxDownloadRecorder
        )
    }

    /** Starts (or resumes) the task for url; an automatic start (isAutoDownload) starts it the same way. */
    fun startDownload(url: String?, extraInfo: DownloadTaskExtraInfo, isAutoDownload: Boolean = false) {
        createTask(url, extraInfo)?.start()
    }

    /** Calls back on the main thread with the last recorded status for url, Normal when none. */
    fun queryStatus(url: String?, callback: (Status) -> Unit) {
        RxDownloadRecorder.getAllTask()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> callback(list.lastOrNull { it.task.url == url }?.status ?: Normal()) }, {})
    }
}
