/*
 * Supplies BasePageLoader with child comments: fetchPage forwards postId, commentId, page number
 * and size to the child-comment list request and returns its Observable without subscribing.
 */
package comment

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ItemCommentBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

class ChildCommentPage(val postId: String?, val commentId: String?, listPage: DataLoadCallback<*>) :
    BasePageLoader<ItemCommentBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ItemCommentBean>>> {

        // Either id may be null and is passed through unchecked.
        return ApiManager.service.getChildCommentList(postId,commentId,pageNum, pageSize, )
    }
}
