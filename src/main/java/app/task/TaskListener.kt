/*
 * Notifications for a download task being added, removed or restored.
 */
package app.task

import zlc.season.rxdownload4.recorder.TaskEntity as SaveConfig

interface TaskListener{
    fun onTaskRemoved(task: SaveConfig )
    fun onTaskRestored(task: SaveConfig )
    fun onTaskAdded(task: SaveConfig )
}
