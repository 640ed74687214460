package app.cachedata

import com.aldano.star.bean.DownloadTaskExtraInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import notification.GameDownloadNotification
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Downloading
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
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

    /**
     * The download button of a game: starts (or resumes) the task for url, pauses it while it runs
     * and installs its file once it is complete. An automatic start (isAutoDownload) only starts.
     */
    fun startDownload(url: String?, extraInfo: DownloadTaskExtraInfo, isAutoDownload: Boolean = false) {
        val task = createTask(url, extraInfo) ?: return
        when (task.currentStatus()) {
            is Pending, is Started, is Downloading -> if (!isAutoDownload) task.stop()
            is Completed -> if (!isAutoDownload) AppUtils.installApp(task.file())
            else -> task.start()
        }
    }

    /** Calls back on the main thread with the last recorded status for url, Normal when none. */
    fun queryStatus(url: String?, callback: (Status) -> Unit) {
        RxDownloadRecorder.getAllTask()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list -> callback(list.lastOrNull { it.task.url == url }?.status ?: Normal()) }, {})
    }
}
