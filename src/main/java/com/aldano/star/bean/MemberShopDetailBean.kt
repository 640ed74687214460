package com.aldano.star.bean

/**
 * 会员商城商品详情。Prices are decimal strings; the limit counts are numeric strings.
 */
data class MemberShopDetailBean(
    val gid: String?,
    val goods_name: String?,
    val goods_desc: String?,
    val goods_img: String?,
    val current_price: String?,
    val original_price: String?,
    val goods_num: Int?,
    val is_discount: Int?,
    val discount_text: String?,
    val is_limited: Int?,//是否限购 1=是
    val limited_num: String?,
    val limited_tip: String?,
    val user_exchange_total: String?,
    val status: Int?,//2=售罄
    val sales_status: Int?,//1=未开始 2=进行中 3=已结束
    val sales_start_time_text: String?,
    val game_product_type: String?
)
