/*
 * Supplies game-list pages to the shared paging loader by asking the API service for the given
 * page index and size, returning the RxJava observable of the wrapped paged response.
 */
package gamelist

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

class GameListPageLoader(listPage: DataLoadCallback<*>) :
    BasePageLoader<GameListBean>(listPage) {
    override fun fetchPage(pageIndex: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameListBean>>> {
        return ApiManager.service.getGameList(pageIndex, pageSize)
    }
}
