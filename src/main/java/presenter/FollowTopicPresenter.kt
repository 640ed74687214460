package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.FollowTopicListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the topics toUid follows.
 */
class FollowTopicPresenter(private val toUid: String?, listPage: DataLoadCallback<*>) : BasePageLoader<FollowTopicListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<FollowTopicListBean>>> {
        return ApiManager.service.getFollowTopicList(toUid, pageNum, pageSize)
    }
}
