package com.aldano.star.main.forum

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.Observable
import listpage.DataLoadCallback

/**
 * Pages the post feed with its filters. pageSize is the number of posts asked for per page;
 * data, when given, heads the first page with the forum's columns.
 */
class HomeFragmentPresenter(
    private val gid: String?,
    private var sortType: String?,
    private val columnId: String?,
    private val tagId: String?,
    private val contentType: String?,
    private val isRecommend: String?,
    private val isAdmin: String?,
    private val pageSize: String,
    private val data: ColumnEntity?,
    private var keyword: String?,
    private val source: String?,
    listPage: DataLoadCallback<*>
) : PostPresenter(listPage) {

    /**
     * Applies from the next page requested.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setSort(sortType: String) {
        this.sortType = sortType
    }

    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MultiItemEntity?>>> {
        val posts = ApiManager.service.getIndexList(
            pageNum,
            this.pageSize.toIntOrNull() ?: pageSize,
            sortType = sortType,
            gid = gid,
            columnId = columnId,
            tagId = tagId,
            keyword = keyword,
            contentType = contentType,
            isRecommend = isRecommend,
            isAdmin = isAdmin,
            source = source
        )
        return toPostPage(posts, if (pageNum == 1) data else null)
    }
}
