/*
 * Supplies pages of one group's members to the shared paging base, sending the stored group id
 * with each page number and size.
 */
package group

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GroupMemberListBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback

/**
 * 群成员列表分页加载
 */
class GroupMemberListPage(val groupID: String?, listPage: DataLoadCallback<*>) : BasePageLoader<GroupMemberListBean>(listPage) {
    /**
     * groupID may be null and is passed on as is; this class does not check it.
     */
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GroupMemberListBean>>>{
        return ApiManager.service.getGroupAllMember(groupID, pageNum, pageSize)
    }
}
