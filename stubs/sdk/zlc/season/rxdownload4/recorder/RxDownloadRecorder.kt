// Stand-in for RxDownload4's RxDownloadRecorder: a TaskRecorder that keeps every task's last status
// and progress in a JSON file in the app's files folder (through Gson), and lists them.
package zlc.season.rxdownload4.recorder

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Deleted
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Paused
import zlc.season.rxdownload4.manager.Pending
import zlc.season.rxdownload4.manager.Started
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.manager.TaskRecorder
import zlc.season.rxdownload4.task.Task
import java.io.File

/**
 * Records here sit in one JSON file that is rewritten whole on each insert, update and delete;
 * RxDownload4 keeps them in a Room database.
 */
object RxDownloadRecorder : TaskRecorder {

    private class Record(
        val id: Long, val url: String, val taskName: String, val saveName: String, val savePath: String,
        val extraInfo: String, val status: String, val downloadSize: Long, val totalSize: Long
    )

    private val gson = Gson()
    private var records: MutableList<Record>? = null

    private fun file(): File? {
        val app = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        } ?: return null
        return File(app.filesDir, "rxdownload_records.json")
    }

    @Synchronized
    private fun load(): MutableList<Record> {
        records?.let { return it }
        val list: MutableList<Record> = try {
            file()?.takeIf { it.exists() }?.readText()?.let {
                gson.fromJson<MutableList<Record>>(it, object : TypeToken<MutableList<Record>>() {}.type)
            } ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
        records = list
        return list
    }

    @Synchronized
    private fun save() {
        val list = records ?: return
        try {
            file()?.writeText(gson.toJson(list))
        } catch (e: Exception) {
            // not persisted; the records stay in memory
        }
    }

    /** Writes the task's record; a task without one gets one only when [insert] is true. */
    @Synchronized
    private fun put(task: Task, status: Status, insert: Boolean) {
        val list = load()
        val index = list.indexOfFirst { it.url == task.url && it.saveName == task.saveName && it.savePath == task.savePath }
        if (index < 0 && !insert) return
        val id = if (index >= 0) list[index].id else (list.maxOfOrNull { it.id } ?: 0L) + 1
        val record = Record(
            id, task.url, task.taskName, task.saveName, task.savePath, task.extraInfo,
            status.javaClass.simpleName, status.progress.downloadSize, status.progress.totalSize
        )
        if (index >= 0) list[index] = record else list.add(record)
        save()
    }

    override fun insert(task: Task) {
        put(task, Normal(), true)
    }

    // Like an SQL UPDATE: a deleted task's last status does not bring its record back.
    override fun update(task: Task, status: Status) {
        put(task, status, false)
    }

    @Synchronized
    override fun delete(task: Task) {
        load().removeAll { it.url == task.url && it.saveName == task.saveName && it.savePath == task.savePath }
        save()
    }

    private fun toEntity(record: Record): TaskEntity {
        val status: Status = when (record.status) {
            "Pending" -> Pending()
            "Started" -> Started()
            // an unfinished download that was running when the record was written is paused now
            "Downloading", "Paused" -> Paused()
            "Completed" -> Completed()
            "Failed" -> Failed()
            "Deleted" -> Deleted()
            else -> Normal()
        }
        status.progress = Progress(record.downloadSize, record.totalSize)
        val task = Task(record.url, record.taskName, record.saveName, record.savePath, record.extraInfo)
        return TaskEntity(record.id, task, status, status.progress)
    }

    fun getAllTask(): Maybe<List<TaskEntity>> =
        Maybe.fromCallable<List<TaskEntity>> { synchronized(this) { load().map { toEntity(it) } } }
            .subscribeOn(Schedulers.io())

    fun getAllTaskWithStatus(vararg status: Status): Maybe<List<TaskEntity>> =
        getAllTask().map { list -> list.filter { entity -> status.any { it == entity.status } } }
}
