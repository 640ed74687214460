/*
 * Abstracts a pull-to-refresh and load-more widget: callers finish a refresh or load with a
 * success flag, enable or disable each gesture, and register RefreshListener and LoadMoreListener
 * callbacks.
 */
package com.aldano.common.listpage.listener

/**
 * 刷新结果的相关接口
 */
interface RefreshLoader {

    val isLoading: Boolean

    val isRefreshing: Boolean

    fun refreshFinish(success: Boolean)

    fun loadFinish(success: Boolean)

    fun noMoreData()

    fun setEnableRefresh(enabled: Boolean)

    fun setEnableLoadMore(enabled: Boolean)

    /**
     * 绑定刷新回调接口
     * @param listener
     */
    fun setOnRefreshListener(listener: RefreshListener)

    /**
     * 绑定加载更多回调接口
     * @param listener
     */
    fun setOnLoadMoreListener(listener: LoadMoreListener)
}
