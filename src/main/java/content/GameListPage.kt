package content

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameListBean
import hi.z_2
import paging.BasePageLoader
import callback.DataLoadCallback

/**
 * Loads games page by page; each page is one getGameList call with the given number and size.
 */
class GameListPage(listPage: DataLoadCallback<*>) : BasePageLoader<GameListBean>(listPage) {
    override fun createObservable(pageNum: Int, pageSize: Int): z_2<BaseResponse<ConditionBean<GameListBean>>>{
        return ApiManager.getService().getGameList(pageNum, pageSize)
    }
}
