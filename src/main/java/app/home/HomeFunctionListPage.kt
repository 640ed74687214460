/*
 * Fetches the home function list in one request and wraps it as a single page, ignoring the
 * requested page number and size.
 */
package app.home

import listpage.DataLoadCallback
import paging.BasePageLoader
import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.HomeFunctionListResultBean
import io.reactivex.Observable

class HomeFunctionListPage(listPage: DataLoadCallback<*>) : BasePageLoader<HomeFunctionListResultBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<HomeFunctionListResultBean>>> {
        // The server's message and code pass through unchanged; a null data list leaves the page's
        // list null.
        return ApiManager.service.getFuncList(null, "3").map { response ->
                val pageBean = ConditionBean(
                    1,
                    1,
                    1,
                    1,
                    response.data?.toMutableList()
                )
                    BaseResponse(
                        response.msg,
                        pageBean,
                        response.code
                    )
        }
    }
}
