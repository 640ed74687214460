package group

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GroupMemberListBean
import hi.z_2
import paging.BasePageLoader
import callback.DataLoadCallback

/**
 * 群成员列表分页加载
 */
class GroupMemberListPage(val groupID: String?, listPage: DataLoadCallback<*>) : BasePageLoader<GroupMemberListBean>(listPage) {
    /**
     * Fetches one page of this group's members; a null groupID is still passed on as it is.
     */
    override fun createObservable(pageNum: Int, pageSize: Int): z_2<BaseResponse<ConditionBean<GroupMemberListBean>>>{
        return ApiManager.getService().getGroupAllMember(groupID, pageNum, pageSize)
    }
}
