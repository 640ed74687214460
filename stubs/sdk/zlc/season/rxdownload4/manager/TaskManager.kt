// Stand-in for RxDownload4's TaskManager: starts, stops and deletes one task's download, keeps its
// Status, tells subscribers (on the main thread), the recorder and the notification of each change.
// url.manager() / task.manager() give one manager per task.
package zlc.season.rxdownload4.manager

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.delete
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.notification.NotificationCreator
import zlc.season.rxdownload4.task.Task
import java.io.File

private val managers = HashMap<Task, TaskManager>()

fun String.manager(
    notificationCreator: NotificationCreator? = null,
    recorder: TaskRecorder? = null
): TaskManager = Task(this).manager(notificationCreator, recorder)

fun Task.manager(
    notificationCreator: NotificationCreator? = null,
    recorder: TaskRecorder? = null
): TaskManager = synchronized(managers) {
    managers.getOrPut(this) { TaskManager(this, notificationCreator, recorder) }
}

class TaskManager internal constructor(
    val task: Task,
    private val notificationCreator: NotificationCreator?,
    private val recorder: TaskRecorder?
) {
    private val callbacks = LinkedHashMap<Any, (Status) -> Unit>()
    private var disposable: Disposable? = null
    private var status: Status

    init {
        notificationCreator?.init(task)
        val file = task.file()
        status = when {
            file.exists() -> Completed().also { it.progress = Progress(file.length(), file.length()) }
            File(file.path + ".tmp").exists() -> Paused()
            else -> Normal()
        }
    }

    fun currentStatus(): Status = status

    /** Adds a callback, gives it the current status at once, and returns the tag for dispose. */
    fun subscribe(callback: (Status) -> Unit): Any {
        val tag = Any()
        callbacks[tag] = callback
        callback(status)
        return tag
    }

    fun dispose(tag: Any) {
        callbacks.remove(tag)
    }

    fun file(): File = task.file()

    /**
     * Every call here goes straight to Started, so any number of tasks download at once;
     * RxDownload4 holds tasks beyond its concurrency limit as Pending first.
     */
    fun start() {
        if (disposable != null) return
        recorder?.insert(task)
        emit(Started())
        disposable = task.download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progress -> emit(Downloading(), progress) },
                { error ->
                    disposable = null
                    emit(Failed().also { it.throwable = error })
                },
                {
                    disposable = null
                    emit(Completed())
                }
            )
    }

    fun stop() {
        disposable?.dispose()
        disposable = null
        if (status is Started || status is Downloading || status is Pending) emit(Paused())
    }

    fun delete() {
        disposable?.dispose()
        disposable = null
        task.delete()
        recorder?.delete(task)
        emit(Deleted(), Progress())
    }

    private fun emit(next: Status, progress: Progress = status.progress) {
        next.progress = progress
        status = next
        if (next !is Downloading) recorder?.update(task, next)
        notify(next)
        callbacks.values.toList().forEach { it(next) }
    }

    private fun notify(status: Status) {
        val creator = notificationCreator ?: return
        val app = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        } ?: return
        val manager = NotificationManagerCompat.from(app)
        val notification = if (status is Deleted) null else creator.create(task, status)
        try {
            if (notification == null) manager.cancel(task.hashCode()) else manager.notify(task.hashCode(), notification)
        } catch (e: SecurityException) {
            // notifications not permitted: the download goes on without one
        }
    }
}
