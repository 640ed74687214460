package app.download.recorder

import android.annotation.SuppressLint
import app.download.DownloadStatus
import app.download.Recorder
import io.SaveConfig
import ok.o
import pk.b_2
import zlc.season.rxdownload4.recorder.c
import zlc.season.rxdownload4.recorder.d

// 使用持久化数据库记录下载记录
@SuppressLint("CheckResult")
class DownloadRecorder:Recorder {

    /**
     * Every method hands the DAO call to r1 with b_2.d() and passes an empty block to o, so
     * nothing reacts to the outcome.
     */
    override fun deleteRecord(task: SaveConfig) {
        val delete = DatabaseHolder.getTaskDataBase().taskDao().delete(task.d())
        delete.r1(b_2.d())
            .o {

            }
    }

    override fun insertRecord(task: SaveConfig) {
        val result = DatabaseHolder.getTaskDataBase().taskDao().insert(task.d())
        result.r1(b_2.d())
            .o {

            }
    }

    override fun updateStatus(task: SaveConfig, status: DownloadStatus) {
        val result = DatabaseHolder.getTaskDataBase().taskDao().update(task.c(status))
        result.r1(b_2.d())
            .o {

            }
    }


}
