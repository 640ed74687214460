/*
 * Integer codes that tell apart kinds of custom messages, such as notifications and pop-ups.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom

object CustomMessageType {

    //系统通知
    const val SYSTEM_NOTIFICATION = 1

    //小助手
    const val SMALL_ASSISTANT = 2

    //应用通知
    const val APP_NOTIFICATIONS = 3

    //应用弹窗
    const val APP_POP_WINDOW = 4

}
