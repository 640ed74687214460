package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.LikeMineMessageListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the likes the current user received.
 */
class LikeMineMessagePresenter(listPage: DataLoadCallback<*>) : BasePageLoader<LikeMineMessageListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<LikeMineMessageListBean>>> {
        return ApiManager.service.getMineLikeList(pageNum, pageSize)
    }
}
