package com.aldano.star.bean

/**
 * ShopItemBean with defaults filled in by ShopConvertBean.
 */
data class ShopItemEntity(
    val goods_id: Int,
    val gid: Int,
    val goods_name: String,
    val goods_desc: String,
    val status: String,
    val goods_img: String,
    val goods_num: Int,
    val exchange_original_price: Int,
    val exchange_current_price: Int,
    val is_discount: Int,
    val is_limited: Int,
    val goods_prop_img_list: ArrayList<String>,
    val limited_tip: String,
    val sales_start_time_text: String,
    val sales_status: Int
)
