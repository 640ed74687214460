/*
 * Supplies pages of coupon data to BasePageLoader by passing each requested page number and size
 * on to the coupon API.
 */
package coupon

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.UserCouponListBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

class UserCouponPageList(private val type: Int, listPage: DataLoadCallback<*>) :
    BasePageLoader<UserCouponListBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<UserCouponListBean>>> {
        // The constructor's type goes with every request, and the second argument is always null.
        return ApiManager.service.getUserCouponList(
            type,
            null,
            pageNum,
            pageSize
        )
    }
}
