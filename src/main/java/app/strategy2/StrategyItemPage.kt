/*
 * Loads one page of strategy list items for BasePageLoader by calling the strategy list endpoint
 * with the page arguments plus gid, strategyId and typeId.
 */
package app.strategy2

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.StrategyItemBean
import paging.BasePageLoader
import listpage.DataLoadCallback
import io.reactivex.Observable

/**
 * 综合攻略
 */
class StrategyItemPage(listPage: DataLoadCallback<*>, private val gid: String?, private val strategyId: String?, private val typeId: String? = null)
    : BasePageLoader<StrategyItemBean>(listPage){
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<StrategyItemBean>>> {
        // A null or empty typeId gives query type "1", and any other typeId gives "2"; typeId is
        // passed as is in both cases.
        val queryType = if(typeId.isNullOrEmpty()) "1" else "2"
        return ApiManager.service.getStrategyList(pageNum, pageSize, gid, strategyId, typeId, queryType)
    }
}
