/*
 * Chooses by type which of three paged comment-related lists to load for toUID, and returns the
 * service observable unchanged to the base list presenter.
 */
package com.aldano.star.mine.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

/**
 * 我的历史数据 
 */
class MineCommentListPresenter(private val type: Int?,private val toUID:String?, listPage: ListPage<*>) : BaseListPresenter<MineCommentListBean?>(listPage) {
    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MineCommentListBean?>>?> {
        // Type 0 requests comments and 1 replies; every other value, including null, requests the
        // like list. Paging arguments pass straight through to the service.
        return when (type) {
            0 -> {
               AppModule.service.getMineCommentList(pageNum, pageSize,toUID)
            }
            1 -> {
               AppModule.service.getMineReplyList(pageNum, pageSize,toUID)
            }
            else -> {
               AppModule.service.getMineLikeList(pageNum, pageSize,toUID)
            }
        }
    }
}
