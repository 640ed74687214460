/*
 * Contract for a list screen that receives loaded items, an optional ApiException, and last-page
 * status.
 */
package com.aldano.common.listpage.listener

import view.LoadView
import com.aldano.network.responseHandle.ApiException

interface ListPage<T : Any> : LoadView {

    fun refreshData(list: List<T?>, forceRefresh: Boolean, exception: ApiException?)

    fun isLastPage(lastPage: Boolean)
}
