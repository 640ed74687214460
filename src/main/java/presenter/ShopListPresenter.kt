package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ShopItemBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Pages the coin shop's goods, filtered by the game id when one is given.
 */
class ShopListPresenter(listPage: DataLoadCallback<*>, private val gid: String?) : BasePageLoader<ShopItemBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ShopItemBean>>> {
        return ApiManager.service.getShopList(pageNum, pageSize, gid)
    }
}
