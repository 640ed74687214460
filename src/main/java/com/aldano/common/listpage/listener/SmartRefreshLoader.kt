/*
 * Adapts a SmartRefreshLayout to RefreshLoader: state queries and finish or enable calls go
 * straight to the layout, while registering a listener stores it and installs this object as the
 * layout's own callback. Layout refresh and load-more events then arrive at onRefresh and
 * onLoadMore, which forward them to the stored RefreshListener or LoadMoreListener.
 */
package com.aldano.common.listpage.listener

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmartRefreshLoader(private val smartRefreshLayout: SmartRefreshLayout) : RefreshLoader, OnRefreshListener, OnLoadMoreListener {

    private var refreshListener: RefreshListener? = null
    private var loadListener: LoadMoreListener? = null

    override val isLoading: Boolean
        get() = smartRefreshLayout.isLoading

    override val isRefreshing: Boolean
        get() = smartRefreshLayout.isRefreshing

    override fun refreshFinish(success: Boolean) {
        smartRefreshLayout.finishRefresh(success)
    }

    override fun loadFinish(success: Boolean) {
        smartRefreshLayout.finishLoadMore(success)
    }

    override fun noMoreData() {
        // Uses the layout's finish-refresh-with-no-more-data call, so it ends a refresh rather
        // than a load-more.
        smartRefreshLayout.finishRefreshWithNoMoreData()
    }

    override fun setEnableRefresh(enabled: Boolean) {
        smartRefreshLayout.setEnableRefresh(enabled)
    }

    override fun setEnableLoadMore(enabled: Boolean) {
        smartRefreshLayout.setEnableLoadMore(enabled)
    }

    override fun setOnRefreshListener(listener: RefreshListener) {
        refreshListener = listener
        // Registering this object rather than the listener means every layout refresh event passes
        // through onRefresh below.
        smartRefreshLayout.setOnRefreshListener(this)
    }

    override fun setOnLoadMoreListener(listener: LoadMoreListener) {
        loadListener = listener
        smartRefreshLayout.setOnLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Does nothing when no listener was stored.
        if (refreshListener != null) {
            refreshListener?.onRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loadListener != null) {
            loadListener?.onLoadMore()
        }
    }
}
