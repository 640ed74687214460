package paging

import app.rx.RxTransformers
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.blankj.utilcode.util.NetworkUtils
import io.reactivex.Observable
import listpage.DataLoadCallback
import observer.ApiObserver
import kotlin.math.ceil

/**
 * Loads a list page by page through fetchPage and reports to the callback. Pages are numbered
 * from 1; pageNum is the last page requested and steps back when a request fails (an empty page
 * keeps it). Each result carries the whole list gathered so far.
 */
abstract class BasePageLoader<T>(callback: DataLoadCallback<*>) {

    @Suppress("UNCHECKED_CAST")
    private val callback: DataLoadCallback<T> = callback as DataLoadCallback<T>

    var showLoading: Boolean = true

    private var pageNum = 0
    private var dataList: MutableList<T> = ArrayList()
    private var pageData: ConditionBean<T> = ConditionBean()

    abstract fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<T>>>

    fun isFirstPage(): Boolean = pageNum <= 1

    /**
     * The last page received; all zero before the first one arrives.
     */
    fun getPageData(): ConditionBean<T> = pageData

    fun refresh(isFirstPage: Boolean) {
        loadData(DEFAULT_PAGE_SIZE, isFirstPage)
    }

    /**
     * isFirstPage starts again from page 1 and drops the items gathered so far.
     */
    fun loadData(pageSize: Int, isFirstPage: Boolean) {
        if (!NetworkUtils.isConnected()) {
            callback.onDataLoaded(null, isFirstPage, ApiException(ApiException.ErrorCode.httpError))
            return
        }
        if (isFirstPage) {
            pageNum = 0
            dataList = ArrayList()
        }
        pageNum++
        val transformer = if (showLoading) RxTransformers.loadingTransformer<BaseResponse<ConditionBean<T>>>(callback)
        else RxTransformers.composeTransformer<BaseResponse<ConditionBean<T>>>(callback)
        fetchPage(pageNum, pageSize)
            .compose(transformer)
            .subscribe(object : ApiObserver<ConditionBean<T>>() {
                override fun onSuccess(data: ConditionBean<T>?) {
                    if (data == null) {
                        callback.onDataLoaded(null, isFirstPage, ApiException(ApiException.ErrorCode.noData))
                        return
                    }
                    pageData = data
                    // Last page when the page count from total (rounded up) is the page just loaded;
                    // the page size is the one the server reports, else the one requested.
                    val size = if (data.pageSize > 0) data.pageSize else pageSize
                    val pageCount = ceil(data.total.toDouble() / size).toInt()
                    callback.setInitialLoaded(pageCount == pageNum)
                    val list = data.results
                    if (list.isNullOrEmpty()) {
                        callback.onDataLoaded(null, isFirstPage, ApiException(ApiException.ErrorCode.noData))
                    } else {
                        if (isFirstPage) dataList = ArrayList(list) else dataList.addAll(list)
                        callback.onDataLoaded(dataList, isFirstPage, null)
                    }
                }

                override fun onError(e: ApiException?) {
                    if (pageNum > 0) pageNum--
                    callback.onDataLoaded(null, isFirstPage, e)
                }
            })
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
