package com.aldano.star.bean

/**
 * 用户优惠券
 */
data class UserCouponListBean(
    val user_coupon_id: String?,
    val name: String?,
    val price: String?,
    val expire_time: String?,
    val is_can_use: Int?
)
