/*
 * Loads comment pages for a list, passing each requested page number and size plus an optional
 * user id to the API.
 */
package app.comment

import listpage.DataLoadCallback
import paging.BasePageLoader
import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MineCommentListBean
import io.reactivex.Observable

class MineCommentListPage(listPage: DataLoadCallback<*>, val toUid:String?) :
    BasePageLoader<MineCommentListBean>(listPage)  {


    /**
     * Starts as toUid and can be reassigned; each later fetch sends the current value.
     */
    var currentToUid: String? = toUid

    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MineCommentListBean>>> {

        return ApiManager.service.getMineCommentList(pageNum, pageSize, currentToUid)
    }
}
