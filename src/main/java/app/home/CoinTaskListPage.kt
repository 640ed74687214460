/*
 * Merges coin info and the task list into one page of task items. Page number and size are
 * ignored, so each fetch returns the whole merged list.
 */
package app.home

import listpage.DataLoadCallback
import com.chad.library.adapter.base.entity.MultiItemEntity
import paging.BasePageLoader
import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.CoinInfoBean
import com.aldano.star.bean.CoinInfoConvertBean
import com.aldano.star.bean.TaskBeanConvert
import io.reactivex.Observable

class CoinTaskListPage(listPage: DataLoadCallback<*>) : BasePageLoader<MultiItemEntity>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MultiItemEntity>>> {
        // zip combines one result from each request; an error in either fails the page.
        return Observable.zip(
            ApiManager.service.getCoinInfo().map { response ->
                val bean = response.data as CoinInfoBean
                bean
            },
            ApiManager.service.getTaskList().map { response ->
                response
            },
            { coinInfoBean, response ->
                val entity = CoinInfoConvertBean.convert(coinInfoBean)
                // Message and code come from the task list response only.
                val success = response.msg
                val pageBean = ConditionBean(
                    1,
                    1,
                    1,
                    1,
                    TaskBeanConvert.convert(response.data, entity.dayCoinInfo).toMutableList()
                )
                BaseResponse(
                    success,
                    pageBean,
                    response.code
                )
            })
    }
}
