package app.strategy

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameStrategyItemBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads a game's strategy sections.
 * The call returns the whole list, which is handed on as one single page.
 */
class GameStrategyPageLoader(listPage: DataLoadCallback<*>, private val gameId: String?) : BasePageLoader<GameStrategyItemBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameStrategyItemBean>>> {
        return ApiManager.service.getGameStrategyData(gameId).map { response ->
            BaseResponse(response.msg, ConditionBean(1, 1, 1, 1, response.data.orEmpty().toMutableList()), response.code)
        }
    }
}
