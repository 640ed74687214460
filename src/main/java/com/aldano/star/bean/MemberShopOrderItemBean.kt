package com.aldano.star.bean

/**
 * 会员商城订单列表项
 */
class MemberShopOrderItemBean
