package presenter

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.DraftsItemBean
import io.reactivex.Observable
import listpage.DataLoadCallback
import paging.BasePageLoader

/**
 * Loads the drafts of one content type. The drafts call takes no paging arguments, so every page
 * asks for the same list.
 */
class DraftsPresenter(private val type: String?, listPage: DataLoadCallback<*>) : BasePageLoader<DraftsItemBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<DraftsItemBean>>> {
        return ApiManager.service.getDraftsList(type)
    }
}
