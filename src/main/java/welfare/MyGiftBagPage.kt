/*
 * Loads pages of gift-bag list items, choosing on each fetch between a game-ID request and a type
 * request by mPageType.
 */
package welfare

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MyGiftBagListBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

class MyGiftBagPage(
    val mPageType: Int,
    val type: String?,
    val gameID: String?,
    listPage: DataLoadCallback<*>
) : BasePageLoader<MyGiftBagListBean>(listPage) {

    override fun fetchPage(
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResponse<ConditionBean<MyGiftBagListBean>>> {
        // mPageType 为 1 时按游戏 ID 查询，否则按类型查询
        return if (mPageType == 1)
            // With mPageType 1, type is ignored; with any other value, including 0, gameID is
            // ignored, and neither nullable argument is checked.
            ApiManager.service.getMyGiftBagList(gameID, pageNum, pageSize)
        else
            ApiManager.service.getMyGiftBagTypeList(type, pageNum, pageSize)
    }
}
