/*
 * Supplies pages of one group's announcements to the shared paging base, sending the stored group
 * id with each page number and size.
 */
package group

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GroupAnnouncementListBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

/**
 * 群公告列表分页加载
 */
class GroupAnnouncementListPage(val groupID: String?, listPage: DataLoadCallback<*>) : BasePageLoader<GroupAnnouncementListBean>(listPage) {
    /**
     * groupID may be null and is passed on as is; this class does not check it.
     */
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GroupAnnouncementListBean>>>{
        return ApiManager.service.notificationList(groupID, pageNum, pageSize)
    }
}
