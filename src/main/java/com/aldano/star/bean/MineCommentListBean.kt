package com.aldano.star.bean

/**
 * 我的评论/回复列表项。like, like_num and the image size are var because the list updates them in
 * place.
 */
data class MineCommentListBean(
    val post_id: String?,
    val comment_id: String?,
    val comment_pid: String?,
    val jump_type: String?,//1=帖子 2=评论
    val user_info: PostUserinfoBean?,
    val is_admin: Int?,
    val content: String?,
    val to_content: String?,
    val time: String?,
    val column_id: String?,
    val column_name: String?,
    val gid: String?,
    var like: String?,//是否点赞 "1"/"0"
    var like_num: String?,
    val comment_num: String?,
    val image_url: String?,
    var image_width: Int?,
    var image_height: Int?
)
