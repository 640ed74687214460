package com.aldano.star.bean

import com.aldano.common.base.model.ConditionBean

/**
 * 综合搜索结果
 */
data class SearchResultBean(
    val game_list: List<SearchResultGameBean>?,
    val tags_list: List<SearchResultTopicBean>?,
    val post_list: ConditionBean<PostItemBean>?
)
