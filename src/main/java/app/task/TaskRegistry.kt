/*
 * Records added download tasks in one map shared by every instance, so a later restore can copy
 * the stored progress and status onto a matching task.
 */
package app.task

import zlc.season.rxdownload4.recorder.TaskEntity as SaveConfig
import java.util.Collections
import java.util.LinkedHashMap

open class TaskRegistry : TaskListener {

    companion object {
        private val pendingTasks: MutableMap<SaveConfig, SaveConfig?> = Collections.synchronizedMap(LinkedHashMap())
    }

    @Synchronized
    override fun onTaskRemoved(task: SaveConfig) {
        pendingTasks.remove(task)
    }

    @Synchronized
    override fun onTaskRestored(task: SaveConfig) {
        // Does nothing when no entry matches the task.
        pendingTasks[task]?.let { old ->
            task.progress = old.progress
            task.status = old.status
        }
    }

    @Synchronized
    override fun onTaskAdded(task: SaveConfig) {
        pendingTasks[task] = task
    }
}
