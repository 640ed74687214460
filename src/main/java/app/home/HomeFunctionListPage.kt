package app.home

import app.callback.DataLoadCallback
import app.loader.BasePageLoader
import app.network2.AppModule
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.HomeFunctionListResultBean
import hi.z_2

class HomeFunctionListPage(listPage: DataLoadCallback<*>) : BasePageLoader<HomeFunctionListResultBean>(listPage) {
    override fun fetchPage(pageNum: Int, pageSize: Int): z_2<BaseResponse<ConditionBean<HomeFunctionListResultBean>>> {
        // This request takes no page arguments: pageNum and pageSize are ignored, and the whole
        // result becomes one page with fixed values of 1.
        return AppModule.service.getFunctionList(null, "3").map { response ->
                val pageBean = ConditionBean(
                    1,
                    1,
                    1,
                    1,
                    response.data
                )
                    // The message and code pass through unchanged from the server response.
                    BaseResponse(
                        response.msg,
                        pageBean,
                        response.code
                    )
        }
    }
}
