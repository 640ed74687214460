package com.aldano.star.bean

/**
 * Event payload carrying the changed like or comment counts; a null field means unchanged.
 */
data class ModifyCommentBean(
    val is_like: Int? = null,
    val like_num: Int? = null,
    val ping_num: Int? = null
)
