// Stand-in for RxDownload4's TaskRecorder: told when a task manager starts, changes or deletes a task.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.task.Task

interface TaskRecorder {
    fun insert(task: Task)

    fun update(task: Task, status: Status)

    fun delete(task: Task)
}
