/*
 * Supplies paged ItemCommentBean child comments to BaseListPresenter. For each page number and
 * size, generateObserver calls getChildCommentList with the commentId and postId passed in at
 * construction. Either id may be null and is forwarded as given.
 */
package com.aldano.star.home.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

class DetailCommentPresenter(private val commentId: String?, private val postId: String?, listPage: ListPage<*>) : BaseListPresenter<ItemCommentBean>(listPage) {

    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<ItemCommentBean>>> {
        return AppModule.service.getChildCommentList(pageNum, pageSize, commentId, postId)
    }
}
