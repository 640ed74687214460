package com.aldano.star.main.forum

/**
 * Post list sort: [sortType] is the key sent as sort_type, [sortName] the label shown in the sort popup.
 */
enum class SortType(val sortType: String, val sortName: String) {
    SORT_DEFAULT("hot", "默认"),
    SORT_PUBLISH("publish", "最新发布"),
    SORT_COMMENT("comment", "最新回复"),
    SORT_NEW("new", "最新"),
}
