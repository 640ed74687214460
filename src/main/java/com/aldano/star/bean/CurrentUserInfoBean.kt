package com.aldano.star.bean

/**
 * The signed-in (or viewed) user's profile. It is also stored as JSON, so field names are the
 * JSON keys. nickname, headimage and personal_signature change after a profile edit; is_follow
 * flips after a follow.
 */
data class CurrentUserInfoBean(
    val uid: String?,
    var nickname: String?,
    var headimage: String?,
    var personal_signature: String?,
    val mobile: String?,
    val join_day_text: String?,
    val be_like_num: Int?,
    val follow_num: Int?,
    val fans_num: Int?,
    val collect_num: Int?,
    val total_coin: Int?,
    var is_follow: Int?,
    val is_official: Int?,
    val is_admin: Int?,
    val official_list: List<OfficialList>?,
    val share_info: ShareInfoBean?
)
