/*
 * Holds the nickname, headimage and uid used by HomeContentListBean.user_info.
 */
package com.aldano.star.bean

data class HomeContentListUserInfoBean(
    val nickname: String?,
    val headimage: String?,
    val uid: String?
)
