/*
 * Groups shared integer constants: event codes and post type values.
 */
package com.aldano.star.utils

object Constant {

    object EVENT_CODE {
        const val MODIFY_COMMENT = 1101 //修改评论或者点赞
        const val MODIFY_COMMENT_DETAIL = 1102 //修改评论或者点赞
        const val SELECT_HOME_TAB = 1103 //首页选择当前的tab
        const val REFRESH_POST_LIST = 1104 //刷新帖子列表
    }

    object PostType {
        const val IMAGE = 1 //图文
        const val VIDEO = 6 //视频
    }

}
