package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 下载任务，标题信息
 *
 * @param title 显示的标题
 * @param isShowLine 是否显示分隔线
 */
data class DownloadTitleBean(
    val title: String,
    val isShowLine: Boolean = false,
    override val itemType: Int = 1
) : MultiItemEntity
