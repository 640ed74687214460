package com.aldano.star.bean

/**
 * 星币商城商品详情。Prices are coins; the limit counts are numeric strings.
 */
data class ShopDetailBean(
    val gid: Int?,
    val goods_name: String?,
    val goods_desc: String?,
    val goods_img: String?,
    val exchange_current_price: Int?,
    val goods_num: Int?,
    val is_limited: Int?,
    val limited_num: String?,
    val limited_tip: String?,
    val user_exchange_total: String?,
    val status: Int?,//2=售罄
    val sales_status: Int?,//1=未开始 2=进行中 3=已结束
    val sales_start_time_text: String?,
    val game_product_type: String?
)
