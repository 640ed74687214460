package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ReplyMineMessageListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the replies the current user received.
 */
class ReplyMinePresenter(listPage: DataLoadCallback<*>) : BasePageLoader<ReplyMineMessageListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ReplyMineMessageListBean>>> {
        return ApiManager.service.getMineReplyList(pageNum, pageSize)
    }
}
