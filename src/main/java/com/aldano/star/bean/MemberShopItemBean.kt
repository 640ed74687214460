package com.aldano.star.bean

/**
 * 会员商城列表项
 */
data class MemberShopItemBean(
    val goods_id: Int?,
    val goods_name: String?,
    val goods_img: String?,
    val goods_num: Int?,
    val current_price: String?,
    val original_price: String?,
    val is_discount: Int?,
    val discount_text: String?,
    val is_limited: Int?,
    val limited_tip: String?,
    val status: Int?,//2=售罄
    val sales_status: Int?//3=已结束
)
