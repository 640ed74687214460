package com.aldano.star.bean

/**
 * Game details kept with a download task (stored as JSON in the task's extra info).
 */
data class DownloadTaskExtraInfo(
    val gameID: String?,
    val gameName: String?,
    val gameIcon: String?,
    val gameSize: String?,
    val gamePackName: String?
)
