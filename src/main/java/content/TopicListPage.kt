/*
 * Supplies pages of topics to the shared paging base by passing each page number and size to the
 * topic-list API call.
 */
package content

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.TopicBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

/**
 * 话题列表分页加载
 */
class TopicListPage(listPage: DataLoadCallback<*>) : BasePageLoader<TopicBean>(listPage) {
    /**
     * Returns the service observable unchanged; pageNum and pageSize are not adjusted here.
     */
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<TopicBean>>>{
        return ApiManager.service.getTopicList(pageNum, pageSize)
    }
}
