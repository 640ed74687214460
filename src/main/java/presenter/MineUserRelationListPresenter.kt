package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MineUserRelationListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages one relation list of toUid by tab type: 0 friends, 1 follows, 2 fans.
 */
class MineUserRelationListPresenter(
    private val type: Int?,
    private val toUid: String?,
    listPage: DataLoadCallback<*>
) : BasePageLoader<MineUserRelationListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MineUserRelationListBean>>> {
        return when (type) {
            1 -> ApiManager.service.getFollowUserList(toUid, pageNum, pageSize)
            2 -> ApiManager.service.getFansList(toUid, pageNum, pageSize)
            else -> ApiManager.service.getFriendList(toUid, pageNum, pageSize)
        }
    }
}
