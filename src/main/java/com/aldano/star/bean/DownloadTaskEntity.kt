package com.aldano.star.bean

import zlc.season.rxdownload4.recorder.TaskEntity as DownloadRecord

/**
 * 下载记录对象，包含下载记录数据和扩展信息
 *
 * @param progressInt 下载进度
 * @param downloadTask 下载记录
 * @param extraInfo 扩展信息
 * @param downloadTag 下载标签
 */
data class DownloadTaskEntity(
    var progressInt: Int,
    val downloadTask: DownloadRecord,
    val extraInfo: DownloadTaskExtraInfo,
    var downloadTag: Any? = null
)
