/*
 * The types run from 1 to 8 in declaration order, so each equals its ordinal plus one.
 */
package com.aldano.star.app_const

/**
 * 用户行为来源，type 为上报给服务器的 source_type
 */
enum class UserBehaviorSource(val type: Int) {
    POSTS_LIKE(1),
    COMMENTS_LIKE(2),
    COMMENT_REPLY(3),
    POSTS_BROWSE(4),
    CLICK_DOWNLOAD(5),
    GAME_DETAILS(6),
    PUBLISH_POST(7),
    SHARE(8)
}
