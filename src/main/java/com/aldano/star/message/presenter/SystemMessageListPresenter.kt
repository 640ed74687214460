/*
 * Gives the base list presenter the request for one page of system messages; the caller supplies
 * pageNum and pageSize.
 */
package com.aldano.star.message.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.SystemMessageListBean
import com.aldano.star.http.AppModule

import io.reactivex.Observable

class SystemMessageListPresenter(listPage: ListPage<*>) : BaseListPresenter<SystemMessageListBean?>(
        listPage) {
    /**
     * Returns the service observable without subscribing, so the base presenter decides when the
     * request runs.
     */
    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<SystemMessageListBean?>>> {
        return AppModule.service.getSystemMessageList(pageNum,pageSize)
    }
}
