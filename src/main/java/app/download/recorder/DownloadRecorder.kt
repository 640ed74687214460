package app.download.recorder

import android.annotation.SuppressLint
import app.download.DownloadStatus
import app.download.Recorder
import io.SaveConfig
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.recorder.c
import zlc.season.rxdownload4.recorder.d

// 使用持久化数据库记录下载记录
@SuppressLint("CheckResult")
class DownloadRecorder:Recorder {

    /**
     * Every method hands the DAO call to subscribeOn with Schedulers.io() and passes an empty
     * block to subscribeBy, so nothing reacts to the outcome.
     */
    override fun deleteRecord(task: SaveConfig) {
        val delete = DatabaseHolder.getTaskDataBase().taskDao().delete(task.d())
        delete.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }

    override fun insertRecord(task: SaveConfig) {
        val result = DatabaseHolder.getTaskDataBase().taskDao().insert(task.d())
        result.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }

    override fun updateStatus(task: SaveConfig, status: DownloadStatus) {
        val result = DatabaseHolder.getTaskDataBase().taskDao().update(task.c(status))
        result.subscribeOn(Schedulers.io())
            .subscribeBy {

            }
    }


}
