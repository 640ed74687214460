package com.aldano.star.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

//群公告
@Parcelize
data class GroupAnnouncementListBean(
        val create_time: String?,//发布时间
        val headimage: String?,//发布者头像
        val nickname: String?, //发布者昵称
        val uid: String?,// 发布ID
        val notification: String?,//内容
        val notification_text: String?,//内容
        val is_top: Int?//是否置顶状态

):Parcelable
