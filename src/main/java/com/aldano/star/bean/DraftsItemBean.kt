package com.aldano.star.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 草稿
 */
@Parcelize
data class DraftsItemBean(

    /**
     *  草稿id
     */
    val drafts_id: String?,
    /**
     *  游戏id
     */
    val gid: String?,
    val game_name: String?,
    val game_icon: String?,
    val uid: String?,
    val column_id: String?,      //话题id
    /**
     * 标签id数组
     */
    val tags_ids: List<String>?,
    val images: List<String>?,    //图片地址
    val content: String?,         //帖子内容
    val json_content: List<PostJsonContentItemBean>?,    //帖子内容
    val desc: String?,            //帖子摘要
    val video_url: String?,       //视频url
    val video_time: String?,      //视频时长
    val video_size: String?,      //视频大小
    val title: String?,             //帖子标题
    val cover_url: String?,       //视频封面url
    val cover_width: String?,     //视频封面宽度
    val cover_height: String?,    //视频封面高度
    val content_type: Int?,    //帖子类型
    val create_time: String?,     //创建时间时间戳
    val create_time_text: String?,   //创建时间
    val tags: List<TopicBean>?       //话题内容
) : Parcelable
