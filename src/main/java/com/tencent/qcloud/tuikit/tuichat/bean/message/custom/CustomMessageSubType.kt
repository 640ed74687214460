/*
 * Integer subtype codes for custom chat messages, held as compile-time constants.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

object CustomMessageSubType {

    //优惠券礼包
    const val COUPON_PACK = 1

    //游戏详情
    const val GAME_DETAILS = 2

    //任务中心
    const val TASK_CENTER = 1

}
