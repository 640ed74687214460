/*
 * Loads the game customer service list for a list page in one request and repackages the result
 * into the ConditionBean shape that BaseListPresenter consumes.
 */
package com.aldano.star.mine.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

class GameCustomerServiceListPresenter(listPage: ListPage<*>) : BaseListPresenter<GameCustomerServiceListBean?>(listPage) {

    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameCustomerServiceListBean?>>?> {
        // pageNum and pageSize are ignored, so every load calls the same parameterless endpoint;
        // data becomes the results of a new ConditionBean, while msg and code are copied over.
        return AppModule.service.getGameCustomerServiceList().map { baseResponse->
            val conditionBean = ConditionBean<GameCustomerServiceListBean?>(
                    results = baseResponse.data
            )
            BaseResponse(baseResponse.msg,conditionBean, baseResponse.code)
        }
    }
}
