package com.aldano.star.bean

/**
 * 个人主页的 tab。tabType is the post type sent for the user's post list; the reply tab lists no
 * posts, so it has none.
 */
enum class MineTabData(val tabName: String, val tabType: Int?) {
    ALL("全部", 0),
    POST("帖子", 1),
    VIDEO("视频", 6),
    REPLY("回复", null);
}
