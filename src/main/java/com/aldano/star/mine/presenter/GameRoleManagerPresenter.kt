/*
 * Loads the roles of the game identified by gid for a list page, wrapping the unpaged response
 * into the ConditionBean form that the base list presenter expects.
 */
package com.aldano.star.mine.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

class GameRoleManagerPresenter(private val gid: String?, listPage: ListPage<*>) : BaseListPresenter<GameRolesBean?>(listPage) {
    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<GameRolesBean?>>?> {
        // Paging arguments are not forwarded, so a refresh and any later page both request the
        // full role list for gid; msg and code pass through unchanged.
        return AppModule.service.getGameRoles(gid).map { baseResponse->
            val conditionBean = ConditionBean<GameRolesBean?>(
                    results = baseResponse.data
            )
            BaseResponse(baseResponse.msg,conditionBean, baseResponse.code)
        }
    }



}
