// Stand-in for RxDownload4's NotificationCreator: builds the notification a task manager posts
// for each status (null posts none).
package zlc.season.rxdownload4.notification

import android.app.Notification
import zlc.season.rxdownload4.manager.Status
import zlc.season.rxdownload4.task.Task

interface NotificationCreator {
    fun init(task: Task)

    fun create(task: Task, status: Status): Notification?
}
