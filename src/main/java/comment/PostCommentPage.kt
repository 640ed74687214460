/*
 * Supplies BasePageLoader with a post's comments: fetchPage forwards page number, size, postId and
 * type to the post-comment list request.
 */
package comment

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ItemCommentBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

/**
 * type is a var, so changing it makes later fetches use the new value.
 */
class PostCommentPage(val postId: String?, var type: Int?, listPage: DataLoadCallback<*>) :
    BasePageLoader<ItemCommentBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ItemCommentBean>>> {

        return ApiManager.service.getPostCommentList(pageNum, pageSize,postId,type)
    }
}
