/*
 * Page loader that fetches one page of member shop items for a group through the API service.
 */
package app.shop

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MemberShopItemBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

class MemberShopListPager(
    listPage: DataLoadCallback<*>,
    val groupId: String?
) : BasePageLoader<MemberShopItemBean>(listPage) {

    override fun fetchPage(index: Int,size: Int): Observable<BaseResponse<ConditionBean<MemberShopItemBean>>> {
        // Each response is rewrapped as a BaseResponse carrying the same msg, data and code;
        // groupId may be null.
        return ApiManager.service.getMemberShopList(index,size,groupId).map{ BaseResponse(it.msg,it.data,it.code) }
    }

}
