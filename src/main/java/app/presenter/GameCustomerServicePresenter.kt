package app.presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameCustomerServiceListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads the games whose customer service can be reached.
 * The call returns the whole list, which is handed on as one single page.
 */
class GameCustomerServicePresenter(listPage: DataLoadCallback<*>) : BasePageLoader<GameCustomerServiceListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameCustomerServiceListBean>>> {
        return ApiManager.service.getGameCustomerServiceList().map { response ->
            BaseResponse(response.msg, ConditionBean(1, 1, 1, 1, response.data.orEmpty().toMutableList()), response.code)
        }
    }
}
