package com.aldano.common.listpage.listener

import com.aldano.base.view.BaseView
import com.aldano.network.responseHandle.ApiException

interface ListPage<T : Any> : BaseView {

    /**
     * Entries in list may be null. exception is nullable and is passed alongside the list.
     */
    fun refreshData(list: List<T?>, forceRefresh: Boolean, exception: ApiException?)

    fun isLastPage(lastPage: Boolean)
}
