package com.aldano.star.bean

/**
 * A like of the user's post or comment. type 2 is a comment (p_comment_id), else a post. content
 * is the liked text, cover its picture when there is no text.
 */
data class LikeMineMessageListBean(
    val type: Int?,
    val post_id: String?,
    val p_comment_id: String?,
    val user_info: PostUserinfoBean?,
    val time: String?,
    val tip_text: String?,
    val game_name: String?,
    val content: String?,
    val cover: String?
)
