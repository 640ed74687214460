package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 下载任务内容项
 * @param downloadComplete 是否已完成
 * @param isShowLine 是否显示分割线
 */
data class DownloadContentBean(
    val downloadComplete: Boolean = false,
    val isShowLine: Boolean = false,
    var downloadTaskEntity: DownloadTaskEntity,
    override val itemType: Int = 2
) : MultiItemEntity
