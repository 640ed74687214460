package com.aldano.star.main.forum

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.Observable
import listpage.DataLoadCallback

/**
 * Pages the posts of one user: pageType 2 the posts the user published (filtered by type), 3 the
 * posts the user collected, 4 the user's browsing history.
 */
class PostUserPresenter(
    private val pageType: Int?,
    private val type: Int?,
    private var uid: String?,
    listPage: DataLoadCallback<*>
) : PostPresenter(listPage) {

    /**
     * Applies from the next page requested.
     */
    fun setUid(uid: String?) {
        this.uid = uid
    }

    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MultiItemEntity?>>> {
        val source = when (pageType) {
            PostFragment.PAGE_TYPE_USER_COLLECT -> ApiManager.service.getMineCollectList(uid, pageNum, pageSize)
            PostFragment.PAGE_TYPE_USER_HISTORY -> ApiManager.service.getMineBrowsingHistory(uid, pageNum, pageSize)
            else -> ApiManager.service.getMinePushArticleList(pageNum, pageSize, type, uid)
        }
        return toPostPage(source)
    }
}
