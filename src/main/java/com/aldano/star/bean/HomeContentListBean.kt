/*
 * Describes one home content entry with nested author and share details, and every property
 * accepts null.
 */
package com.aldano.star.bean

/**
 * like_num, ping_num, collect_num, is_like, is_collect and is_follow are vars and can be changed
 * in place, which also changes equals and hashCode.
 */
data class HomeContentListBean(
    val content: String?,
    val title: String?,
    val create_time_text: String?,
    val images: ArrayList<String>?,
    val video_url: String?,
    var like_num: Int?,
    var ping_num: Int?,
    var collect_num: Int?,
    val view_num: Int?,
    val share_num: Int?,
    var is_like: Int?,
    var is_collect: Int?,
    val is_ding: Int?,
    val is_admin: Int?,
    val column_id: String?,
    val column_name: String?,
    val id: String?,
    val gid: String?,
    val content_type: Int?,
    val content_type_icon: String?,
    var is_follow: Int?,
    val user_info: HomeContentListUserInfoBean?,
    val desc: String?,
    val share_info: ShareInfoBean?,

)
