package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MineUserRelationListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the users toUid follows.
 */
class FollowUserPresenter(private val toUid: String?, listPage: DataLoadCallback<*>) : BasePageLoader<MineUserRelationListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MineUserRelationListBean>>> {
        return ApiManager.service.getFollowUserList(toUid, pageNum, pageSize)
    }
}
