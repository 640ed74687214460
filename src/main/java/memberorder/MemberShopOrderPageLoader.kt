/*
 * Feeds member shop order pages to the shared paging loader, requesting each page from the API
 * service.
 */
package memberorder

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MemberShopOrderItemBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

class MemberShopOrderPageLoader(listPage: DataLoadCallback<*>) : BasePageLoader<MemberShopOrderItemBean>(listPage) {

    override fun fetchPage(pageNumber: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MemberShopOrderItemBean>>> {
        // The first argument is always the fixed string "0", so only page number and size vary
        // between calls.
        return ApiManager.service.getOrderList("0",pageNumber,pageSize)
    }
}
