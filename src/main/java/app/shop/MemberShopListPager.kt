package app.shop

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MemberShopItemBean
import hi.z_2
import listpage.DataLoadCallback
import paging.BasePageLoader

class MemberShopListPager(
    listPage: DataLoadCallback<*>,
    val groupId: String?
) : BasePageLoader<MemberShopItemBean?>(listPage) {

    override fun loadPage(index: Int,size: Int): z_2<BaseResponse<ConditionBean<MemberShopItemBean?>?>?> {
        // Rebuilds each response as a BaseResponse that carries the same msg, data and code.
        return ApiManager.service.getMemberShopList(index,size,groupId).map{ BaseResponse(it.msg,it.data,it.code) }
    }

}
