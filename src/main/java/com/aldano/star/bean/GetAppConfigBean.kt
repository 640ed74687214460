package com.aldano.star.bean

/**
 * App switches from the server. The is_show_* / is_open_* flags are 1/0 numbers, except
 * is_show_coin_active and is_show_coin_task, which are "1"/"0" strings.
 */
data class GetAppConfigBean(
    val api_url: String?,
    val is_show_recharge: Int?,
    val is_show_coin_active: String?,
    val is_show_coin_task: String?,
    val is_show_welfare_center: Int?,
    val is_open_xz_android: Int?,
    val is_show_coupon: Int?,
    val is_show_vip_shop: Int?,
    val system_im: String?,
    val use_time_limit: Int?,
    val filter_im_list: List<String>?
)
