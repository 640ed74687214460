package controller

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.AllGameRoleListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads the current user's roles in all games.
 * The call returns the whole list, which is handed on as one single page.
 */
class MineAllGameRoleController(listPage: DataLoadCallback<*>) : BasePageLoader<AllGameRoleListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<AllGameRoleListBean>>> {
        return ApiManager.service.getAllGameRolesList().map { response ->
            BaseResponse(response.msg, ConditionBean(1, 1, 1, 1, response.data.orEmpty().toMutableList()), response.code)
        }
    }
}
