/*
 * Supplies pages of game entries to the shared paging base: each page request becomes one
 * game-list API call, and that call's observable is returned unchanged.
 */
package content

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameListBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

class GameListPage(listPage: DataLoadCallback<*>) : BasePageLoader<GameListBean>(listPage) {
    /**
     * No paging arithmetic happens here; pageNum and pageSize reach the request exactly as
     * received.
     */
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameListBean>>>{
        return ApiManager.service.getGameList(pageNum, pageSize)
    }
}
