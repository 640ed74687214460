package com.tencent.qcloud.tuikit.tuichat.bean

/**
 * A manager of the current group chat, as the app server's adminUserList lists it: the user and
 * the type that GroupUserTypeView labels (1 and 2).
 */
data class CurrentGroupManagerMemberBean(val uid: String?, val user_type: Int?)
