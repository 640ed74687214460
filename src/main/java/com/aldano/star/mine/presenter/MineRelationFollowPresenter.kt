/*
 * Loads either the follow list or the fans list for toUID, page by page, returning the service
 * observable directly to the base presenter.
 */
package com.aldano.star.mine.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.MineRelationBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

/**
 * 我的关注和粉丝
 */
class MineRelationFollowPresenter(private val type: Int?, private val toUID:String?, listPage: ListPage<*>) : BaseListPresenter<MineRelationBean?>(listPage) {

    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MineRelationBean?>>?> {
        // Only 0 selects follows; 1, any other number and null all load fans, which matches the
        // fragment's null type when it has no arguments.
        return when (type) {
            0 -> {
               AppModule.service.getFollowList(pageNum, pageSize,toUID)
            }
            else -> {
               AppModule.service.getFansList(pageNum, pageSize,toUID)
            }
        }
    }
}
