package com.aldano.star.bean

/**
 * 回复我的消息列表项
 */
data class ReplyMineMessageListBean(
    val type: String?,//2=子评论
    val post_id: String?,
    val p_comment_id: String?,
    val user_info: PostUserinfoBean?,
    val tip_text: String?,
    val time: String?,
    val content: String?,
    val game_name: String?,
    val to_content: String?,
    val to_cover: String?
)
