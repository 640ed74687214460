package refresh

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.UserReservationGameListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads the released games among the current user's reservations. The call returns the whole
 * list, which is handed on as one single page.
 */
class RefreshController(listPage: DataLoadCallback<*>) : BasePageLoader<UserReservationGameListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<UserReservationGameListBean>>> {
        return ApiManager.service.getUserReservationList().map { response ->
            BaseResponse(response.msg, ConditionBean(1, 1, 1, 1, response.data?.release_game_list.orEmpty().toMutableList()), response.code)
        }
    }
}
