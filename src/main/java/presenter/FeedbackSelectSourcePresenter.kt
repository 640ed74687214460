package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.FeedbackGameListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the games a feedback can be about.
 */
class FeedbackSelectSourcePresenter(listPage: DataLoadCallback<*>) : BasePageLoader<FeedbackGameListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<FeedbackGameListBean>>> {
        return ApiManager.service.getFeedbackGameList(pageNum, pageSize)
    }
}
