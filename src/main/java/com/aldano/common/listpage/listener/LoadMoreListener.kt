package com.aldano.common.listpage.listener

/**
 * 如果需要加载更多，实现此接口
 */
interface LoadMoreListener {
    /**
     * 加载更多回调
     */
    fun onLoadMore()

}
