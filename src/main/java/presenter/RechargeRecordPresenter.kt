package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.UserRechargeListBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the current user's recharge records.
 */
class RechargeRecordPresenter(listPage: DataLoadCallback<*>) : BasePageLoader<UserRechargeListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<UserRechargeListBean>>> {
        return ApiManager.service.getUserRechargeList(pageNum, pageSize)
    }
}
