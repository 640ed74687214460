/*
 * Holds one post's data for list display and passes it between Android components through a
 * hand-written Parcel format. writeToParcel writes the fields in declaration order and
 * ParcelCreator.createFromParcel reads them back in the same order, so adding, removing or
 * reordering a field means changing both together. itemType, which defaults to 1, is written last
 * and lets the entity act as a MultiItemEntity in multi-type adapters.
 */
package com.aldano.star.main.forum

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.bean.TopicBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostItemEntity(
    /**
     * 动态ID
     */
    val id: String,
    /**
     * 用户ID
     */
    val uid: String,
    /**
     * 社ID
     */
    val gid: String,
    /**
     * 用户头像
     */
    val avatar: String,
    /**
     * 用户昵称
     */
    val nickname: String,
    /**
     * 创建时间
     */
    val time: String,
    /**
     * 专栏ID
     */
    val columnId: String,
    /**
     * 专栏名称
     */
    val columnName: String,
    /**
     * 标题
     */
    val title: String,
    /**
     * 内容
     */
    val desc: String,
    /**
     * 是否点赞
     */
    var isLike: Int,
    /**
     * 点赞数
     */
    var likeNum: Int,
    /**
     * 评论数
     */
    val commentNum: String,
    /**
     * 分享信息
     */
    val shareInfo: ShareInfoBean,
    /**
     * 话题标签
     */
    val tags: List<TopicBean>?,
    /**
     * 图片列表
     */
    val images: List<String>,
    /**
     * 图片宽度
     */
    var imageWidth: Int,
    /**
     * 图片高度
     */
    var imageHeight: Int,
    /**
     * 视频连接
     */
    val videoUrl: String,
    /**
     * 封面Url
     */
    val coverUrl: String,
    /**
     * 是否是官方帖子
     */
    val isOfficial: String,
    /**
     * 播放时间
     */
    var playerPosition: Long,
    /**
     * 内容类型
     */
    val contentType: Int,
    override val itemType: Int = 1
) : Parcelable, MultiItemEntity {

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<PostItemEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PostItemEntity> {
        override fun createFromParcel(parcel: Parcel): PostItemEntity {
            // shareInfo is read with the creator that kotlinx.parcelize's parcelableCreator finds
            // for ShareInfoBean, matching the direct writeToParcel call on the write side, with no
            // null marker before it.
            return PostItemEntity(
                id = parcel.readString()!!,
                uid = parcel.readString()!!,
                gid = parcel.readString()!!,
                avatar = parcel.readString()!!,
                nickname = parcel.readString()!!,
                time = parcel.readString()!!,
                columnId = parcel.readString()!!,
                columnName = parcel.readString()!!,
                title = parcel.readString()!!,
                desc = parcel.readString()!!,
                isLike = parcel.readInt(),
                likeNum = parcel.readInt(),
                commentNum = parcel.readString()!!,
                shareInfo = parcelableCreator<ShareInfoBean>().createFromParcel(parcel),
                tags = if (parcel.readInt() == 0) {
                    // A 0 flag means tags was null; otherwise a 1 flag is followed by the count
                    // and that many TopicBean records, so an empty list comes back as an empty
                    // list rather than null.
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<TopicBean>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<TopicBean>().createFromParcel(parcel))
                        }
                    }
                },
                images = parcel.createStringArrayList()!!,
                imageWidth = parcel.readInt(),
                imageHeight = parcel.readInt(),
                videoUrl = parcel.readString()!!,
                coverUrl = parcel.readString()!!,
                isOfficial = parcel.readString()!!,
                playerPosition = parcel.readLong(),
                contentType = parcel.readInt(),
                itemType = parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PostItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(uid)
        out.writeString(gid)
        out.writeString(avatar)
        out.writeString(nickname)
        out.writeString(time)
        out.writeString(columnId)
        out.writeString(columnName)
        out.writeString(title)
        out.writeString(desc)
        out.writeInt(isLike)
        out.writeInt(likeNum)
        out.writeString(commentNum)
        shareInfo.writeToParcel(out, flags)
        // Tags use a 0/1 presence flag, then the size, then each TopicBean in list order;
        // createFromParcel mirrors this exactly.
        if (tags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tags.size)
            for (it in tags) {
                it.writeToParcel(out, flags)
            }
        }
        // writeStringList is paired with createStringArrayList on the read side, which returns an
        // ArrayList.
        out.writeStringList(images)
        out.writeInt(imageWidth)
        out.writeInt(imageHeight)
        out.writeString(videoUrl)
        out.writeString(coverUrl)
        out.writeString(isOfficial)
        out.writeLong(playerPosition)
        out.writeInt(contentType)
        // Written last, so it must also stay last on the read side.
        out.writeInt(itemType)
    }

}
