/*
 * Stores download task records for the download manager's TaskRecorder interface. Each call wraps
 * the task in a TaskEntity and sends it to the task DAO from DatabaseHolder on the IO scheduler.
 * Calls return at once and the write finishes later, so a read made right after a call may not see
 * it yet.
 */
package app.download.recorder

import android.annotation.SuppressLint
import zlc.season.rxdownload4.manager.Status as DownloadStatus
import zlc.season.rxdownload4.manager.TaskRecorder
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.recorder.TaskEntity
import zlc.season.rxdownload4.task.Task as SaveConfig
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

// 使用持久化数据库记录下载记录
@SuppressLint("CheckResult")
class DownloadRecorder:TaskRecorder {

    /**
     * Every method hands the DAO call to subscribeOn with Schedulers.io() and passes an empty
     * block to subscribeBy, so nothing reacts to the outcome.
     */
    override fun delete(task: SaveConfig) {
        // Delete and insert build the entity with id 0 and a fresh Normal status, so the task is
        // the only part the caller supplies.
        val delete = DatabaseHolder.getTaskDataBase().taskDao().delete(TaskEntity(0, task, Normal()))
        delete.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }

    override fun insert(task: SaveConfig) {
        val result = DatabaseHolder.getTaskDataBase().taskDao().insert(TaskEntity(0, task, Normal()))
        result.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }

    override fun update(task: SaveConfig, status: DownloadStatus) {
        // Unlike insert and delete, the status passed by the caller is stored with the task.
        val result = DatabaseHolder.getTaskDataBase().taskDao().update(TaskEntity(0, task, status))
        result.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }


}
