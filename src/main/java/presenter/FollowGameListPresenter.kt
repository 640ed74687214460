package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.FollowGameListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the games toUid follows.
 */
class FollowGameListPresenter(private val toUid: String?, listPage: DataLoadCallback<*>) : BasePageLoader<FollowGameListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<FollowGameListBean>>> {
        return ApiManager.service.getFollowGameList(toUid, pageNum, pageSize)
    }
}
