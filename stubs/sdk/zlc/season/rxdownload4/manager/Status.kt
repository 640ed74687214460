// Stand-in for RxDownload4's task statuses. Each carries the task's last Progress; two statuses
// are equal when they are the same kind.
package zlc.season.rxdownload4.manager

import zlc.season.rxdownload4.Progress

sealed class Status {
    var progress: Progress = Progress()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.simpleName + "(" + progress + ")"
}

class Normal : Status()

class Pending : Status()

class Started : Status()

class Downloading : Status()

class Paused : Status()

class Completed : Status()

class Failed : Status() {
    var throwable: Throwable = RuntimeException("download failed")
}

class Deleted : Status()
