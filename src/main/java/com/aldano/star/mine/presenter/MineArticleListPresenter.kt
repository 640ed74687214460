/*
 * Chooses by type which of three paged article lists to load for toUID, and hands the service's
 * observable straight to the base list presenter without reshaping it.
 */
package com.aldano.star.mine.presenter

import com.aldano.common.base.model.ConditionBean
import com.aldano.common.listpage.BaseListPresenter
import com.aldano.common.listpage.listener.ListPage
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.http.AppModule
import io.reactivex.Observable

/**
 * 我的发布、收藏和浏览记录
 */
class MineArticleListPresenter(private val type: Int?, private val toUID: String?,listPage: ListPage<*>) : BaseListPresenter<HomeContentListBean?>(listPage) {
    override fun generateObserver(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<HomeContentListBean?>>?> {
        // Type 0 calls the push-article list and 1 the collect list; any other value, null
        // included, falls to browsing history. pageNum and pageSize are forwarded as given.
        return when (type) {
            0 -> {
               AppModule.service.getMinePushArticleList(pageNum, pageSize,toUID)
            }
            1 -> {
               AppModule.service.getMineCollectList(pageNum, pageSize,toUID)
            }
            else -> {
               AppModule.service.getMineBrowsingHistory(pageNum, pageSize,toUID)
            }
        }
    }
}
