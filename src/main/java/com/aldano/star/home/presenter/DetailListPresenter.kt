/*
 * Supplies paged ItemCommentBean comments for one post to BaseListPresenter. generateObserver
 * calls getPostCommentList with the page number, page size, postId and type. Because type is a
 * public var read on every call, a new value applies from the next requested page.
 */
package com.aldano.star.home.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

class DetailListPresenter(private val postId: String?, var type: String?, listPage: ListPage<*>) : BaseListPresenter<ItemCommentBean>(listPage) {
    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ItemCommentBean>>> {
        return AppModule.service.getPostCommentList(pageNum, pageSize, postId, type)
    }
}
