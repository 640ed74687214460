// Stand-in for RxDownload4's TaskEntity: one recorded task with its last status and progress.
package zlc.season.rxdownload4.recorder

import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.task.Task

class TaskEntity(
    var id: Long,
    var task: Task,
    var status: Status,
    var progress: Progress = status.progress
)
