package app.presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameRolesBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads the current user's roles in one game.
 * The call returns the whole list, which is handed on as one single page.
 */
class GameRoleListPresenter(private val gameId: String?, listPage: DataLoadCallback<*>) : BasePageLoader<GameRolesBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameRolesBean>>> {
        return ApiManager.service.getGameRoles(gameId).map { response ->
            BaseResponse(response.msg, ConditionBean(1, 1, 1, 1, response.data.orEmpty().toMutableList()), response.code)
        }
    }
}
