package com.aldano.star.bean

/**
 * 会员商城订单详情
 */
class MemberShopOrderDetailBean
