/*
 * Supplies paged HomeContentListBean entries to BaseListPresenter. generateObserver requests
 * getIndexList with the page number and size, the public gid, and the columnId given at
 * construction, which is passed by name. Both ids may be null and are forwarded unchanged.
 */
package com.aldano.star.home.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

class HomeFragmentPresenter(val gid:String?,private val columnId:String?, listPage: ListPage<*>) : BaseListPresenter<HomeContentListBean>(listPage) {

    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<HomeContentListBean>>> {
        // the fourth parameter keeps its default value
        return AppModule.service.getIndexList(pageNum, pageSize, gid, columnId = columnId)
    }

}
