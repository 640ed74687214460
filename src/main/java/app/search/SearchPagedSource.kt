/*
 * Turns a search keyword into pages of list rows for one result category. BasePageLoader calls
 * fetchPage with a page number and size. fetchPage picks one of five ApiManager search endpoints
 * by type and maps the reply through a companion helper. That helper hands the bean list to
 * SearchResultMapper and rewraps the rows with a total. The keyword sent is whatever searchKeyword
 * holds when fetchPage runs, so setKeyword must be called before the next page request for it to
 * take effect.
 */
package app.search

import app.network2.ApiManager
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.bean.PostItemBean
import io.reactivex.Observable
import paging.BasePageLoader
import listpage.DataLoadCallback
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.aldano.star.main.game.search.result.SearchResultFragment

/**
 * Pages search results for the single category chosen by type. Every endpoint's reply is reshaped
 * into a page of MultiItemEntity rows, so the base loader always sees one result type.
 */
class SearchPagedSource(
    callback: DataLoadCallback<*>,
    private val keyword: String?,
    private val type: Int  // 2=游戏, 3=帖子, 4=玩家, 5=话题, 其余=全部
) : BasePageLoader<MultiItemEntity>(callback) {

    /**
     * Mutable copy of the constructor keyword. The val keyword keeps its first value, and only
     * this field is read by fetchPage.
     */
    private var searchKeyword: String? = keyword

    /**
     * Only stores the new text. It neither resets the page number nor starts a load, so the caller
     * must trigger a refresh for results of the new keyword to appear.
     */
    fun setKeyword(keyword: String?) {
        this.searchKeyword = keyword
    }

    /**
     * The keyword argument is evaluated when this method builds the request, so a setKeyword call
     * made afterwards does not change a request already built. Every branch maps to the same
     * result type the loader expects.
     */
    override fun fetchPage(pageNum: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<MultiItemEntity>>> {
        // type is compared against the four SearchResultFragment constants in turn, and any other
        // value falls to the combined search in the else branch.
        return when (type) {
            SearchResultFragment.TYPE_GAME -> { // 游戏
                ApiManager.service
                    .getSearchResultGame(pageNum, pageSize, searchKeyword)
                    .map { response -> mapGameResponse(response) }
            }
            SearchResultFragment.TYPE_POST -> { // 帖子
                ApiManager.service
                    .getSearchResultPost(pageNum, pageSize, searchKeyword)
                    .map { response -> mapPostResponse(response) }
            }
            SearchResultFragment.TYPE_USER -> { // 玩家
                ApiManager.service
                    .getSearchResultUser(pageNum, pageSize, searchKeyword)
                    .map { response -> mapUserResponse(response) }
            }
            SearchResultFragment.TYPE_TOPIC -> { // 话题
                ApiManager.service
                    .getSearchResultTopic(pageNum, pageSize, searchKeyword)
                    .map { response -> mapTopicResponse(response) }
            }
            else -> { // 全部
                ApiManager.service
                    .getSearchResultAll(pageNum, pageSize, searchKeyword)
                    .map { response -> mapAllResponse(response) }
            }
        }
    }

    companion object {
        /**
         * Builds the combined page from one reply that holds games, topics and posts, with rows
         * ordered games, then topics, then posts. The total comes only from post_list, so games
         * and topics are not counted in it. For example, 3 games, 2 topics and a post_list with
         * total 40 give a page whose total is 40.
         */
        private fun mapAllResponse(response: com.aldano.network.responseHandle.BaseResponse<com.aldano.star.bean.SearchResultBean>): com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<MultiItemEntity>> {
            return if (response.isSuccess) {
                val items = SearchResultMapper
                    .convertSearchResult(response.data)
                // Falls back to 1 when data, post_list or its total is null, even when the row
                // list still holds games or topics.
                val total = response.data?.post_list?.total ?: 1
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(total = total, results = items.toMutableList()),
                    response.code
                )
            } else {
                // The server msg and code pass through unchanged, while the page carries no rows
                // and each of the four positional ConditionBean values is 1.
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(1, 1, 1, 1, mutableListOf()),
                    response.code
                )
            }
        }

        /**
         * A successful reply with null data still yields a page. convertGames gets null and
         * returns an empty list, and the total falls back to 1.
         */
        private fun mapGameResponse(response: com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<com.aldano.star.bean.SearchResultGameBean>>): com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<MultiItemEntity>> {
            return if (response.isSuccess) {
                val data = response.data
                val items = SearchResultMapper
                    .convertGames(data?.results)
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(
                        total = data?.total ?: 1, results = items.toMutableList()
                    ),
                    response.code
                )
            } else {
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(1, 1, 1, 1, mutableListOf()),
                    response.code
                )
            }
        }

        /**
         * SearchResultMapper splits posts into text rows and image rows, so one page here can mix
         * both row kinds. The total is data.total, or 1 when absent.
         */
        private fun mapPostResponse(response: com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<PostItemBean>>): com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<MultiItemEntity>> {
            return if (response.isSuccess) {
                val data = response.data
                val items = SearchResultMapper
                    .convertPosts(data?.results)
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(
                        total = data?.total ?: 1, results = items.toMutableList()
                    ),
                    response.code
                )
            } else {
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(1, 1, 1, 1, mutableListOf()),
                    response.code
                )
            }
        }

        /**
         * Same shape as the game mapping, with user beans turned into user rows. A null data or
         * results gives an empty page with total 1.
         */
        private fun mapUserResponse(response: com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<com.aldano.star.bean.SearchResultUserBean>>): com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<MultiItemEntity>> {
            return if (response.isSuccess) {
                val data = response.data
                val items = SearchResultMapper
                    .convertUsers(data?.results)
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(
                        total = data?.total ?: 1, results = items.toMutableList()
                    ),
                    response.code
                )
            } else {
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(1, 1, 1, 1, mutableListOf()),
                    response.code
                )
            }
        }

        /**
         * Topic rows keep the order the server sent, and the total defaults to 1 when data or its
         * total is null.
         */
        private fun mapTopicResponse(response: com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<com.aldano.star.bean.SearchResultTopicBean>>): com.aldano.network.responseHandle.BaseResponse<com.aldano.common.base.model.ConditionBean<MultiItemEntity>> {
            return if (response.isSuccess) {
                val data = response.data
                val items = SearchResultMapper
                    .convertTopics(data?.results)
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(
                        total = data?.total ?: 1, results = items.toMutableList()
                    ),
                    response.code
                )
            } else {
                com.aldano.network.responseHandle.BaseResponse(
                    response.msg,
                    com.aldano.common.base.model.ConditionBean(1, 1, 1, 1, mutableListOf()),
                    response.code
                )
            }
        }
    }
}
