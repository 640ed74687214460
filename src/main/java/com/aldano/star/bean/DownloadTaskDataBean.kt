/*
 * Flattens download tasks into one list for a multi-type adapter: a titled section of completed
 * tasks, then a titled section of all tasks.
 */
package com.aldano.star.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 数据转换成多类型集合数据
 * @param completedData 已完成的下载任务
 * @param allData 所有下载任务
 */
fun convertDownloadDataToMultiItemEntity(completedData: List<DownloadTaskEntity>, allData: List<DownloadTaskEntity>): List<MultiItemEntity> {
    val mList = mutableListOf<MultiItemEntity>()
    /*
    构建已下载的项
     */
    if (completedData.isNotEmpty()) {
        // The completed count is appended to the title text; this title's line flag is false, the
        // second title's is true.
        mList.add(DownloadTitleBean("\u5f85\u5b89\u88c5  " + completedData.size, false))
        // Every item but the last in a section shows a divider, so three tasks get true, true,
        // false.
        completedData.forEachIndexed { index, downloadTaskEntity ->
            if (index == completedData.lastIndex) {
                mList.add(DownloadContentBean(true, false, downloadTaskEntity))
            } else {
                mList.add(DownloadContentBean(true, true, downloadTaskEntity))
            }
        }
    }
    /*
    构建全部任务的项
     */
    if (allData.isNotEmpty()) {
        mList.add(DownloadTitleBean("\u5168\u90e8\u4e0b\u8f7d\u4efb\u52a1", true))
        allData.forEachIndexed { index, downloadTaskEntity ->
            if (index == allData.lastIndex) {
                mList.add(DownloadContentBean(false, false, downloadTaskEntity))
            } else {
                mList.add(DownloadContentBean(false, true, downloadTaskEntity))
            }
        }
    }
    return mList
}
