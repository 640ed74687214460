/*
 * A comment record, with its nested replies in child_list, that can be passed between Android
 * components through a Parcel. writeToParcel writes every field in one fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field added, removed or
 * reordered must change in both places, or every later value is read from the wrong position.
 * Replies are written and read by calling the same two methods on each child, so a whole reply
 * tree travels as one block. The counters and flags declared as var can be changed in place after
 * the object is built.
 */
package com.aldano.star.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemCommentBean(
    val post_id: String?,
    val nickname: String?,
    val uid: String?,
    val headimage: String?,
    val comment_id: String?,//留言id
    val content: String?,//留言内容
    val to_name: String?,//回复给谁
    val to_content: String?,//回复留言内容
    val time_str: String?,//时间
    val area_str: String?,
    var comment_num: Int?,//评论数量
    var like_num: Int?,//点赞数量
    val is_author: String?,
    var is_like: Int?,
    var is_follow: Int?,//是否关注
    var is_official: Int?,//是否是官方账号
    var child_list: ArrayList<ItemCommentBean>?,
    var image_url: String?,//评论图片地址
    var image_width: Int?,
    var image_height: Int?,
) : Parcelable {

    // Nullable values are written with a leading flag: 0 for null, 1 followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel.writeString accepts null and readString
        // returns it back.
        parcel.writeString(post_id)
        parcel.writeString(nickname)
        parcel.writeString(uid)
        parcel.writeString(headimage)
        parcel.writeString(comment_id)
        parcel.writeString(content)
        parcel.writeString(to_name)
        parcel.writeString(to_content)
        parcel.writeString(time_str)
        parcel.writeString(area_str)
        // The var property is copied into a local so the null check smart-casts and the same value
        // is both tested and written.
        val commentNum = comment_num
        if (commentNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentNum)
        }
        val likeNum = like_num
        if (likeNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeNum)
        }
        parcel.writeString(is_author)
        val isLike = is_like
        if (isLike == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLike)
        }
        val isFollow = is_follow
        if (isFollow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFollow)
        }
        val isOfficial = is_official
        if (isOfficial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOfficial)
        }
        // Layout is flag, size, then each child's full field block, written recursively. For
        // example, two replies write 1, 2, then all of reply A's fields (including its own
        // children), then reply B's. A null list writes only 0. An empty list writes 1, 0 and
        // reads back as an empty list rather than null.
        val childList = child_list
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childList.size)
            for (bean in childList) {
                // The same flags are passed down, so the depth of the recursion follows how deeply
                // replies are nested.
                bean.writeToParcel(parcel, flags)
            }
        }
        // The image fields come after the child list, so a reader must consume the whole reply
        // tree before it reaches them.
        parcel.writeString(image_url)
        val imageWidth = image_width
        if (imageWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }
        val imageHeight = image_height
        if (imageHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the same sequence that writeToParcel writes them. If one read is missing or
     * extra, every following value is taken from the wrong field.
     */
    class Creator : Parcelable.Creator<ItemCommentBean> {
        override fun createFromParcel(parcel: Parcel): ItemCommentBean {
            val postId = parcel.readString()
            val nickname = parcel.readString()
            val uid = parcel.readString()
            val headimage = parcel.readString()
            val commentId = parcel.readString()
            val content = parcel.readString()
            val toName = parcel.readString()
            val toContent = parcel.readString()
            val timeStr = parcel.readString()
            val areaStr = parcel.readString()
            // The flag is read first, and the second readInt runs only when the flag is nonzero.
            // Written as 1, 5 this gives 5; written as 0 it gives null, and the next read begins
            // at the following field.
            val commentNum = if (parcel.readInt() == 0) null else parcel.readInt()
            val likeNum = if (parcel.readInt() == 0) null else parcel.readInt()
            val isAuthor = parcel.readString()
            val isLike = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFollow = if (parcel.readInt() == 0) null else parcel.readInt()
            val isOfficial = if (parcel.readInt() == 0) null else parcel.readInt()
            val childList: ArrayList<ItemCommentBean>?
            if (parcel.readInt() == 0) {
                childList = null
            } else {
                val size = parcel.readInt()
                childList = ArrayList(size)
                for (i in 0 until size) {
                    // Each nested reply is rebuilt through the companion CREATOR, mirroring the
                    // recursive write.
                    childList.add(CREATOR.createFromParcel(parcel))
                }
            }
            val imageUrl = parcel.readString()
            val imageWidth = if (parcel.readInt() == 0) null else parcel.readInt()
            val imageHeight = if (parcel.readInt() == 0) null else parcel.readInt()
            // The arguments are positional, so their order must match the constructor's parameter
            // list.
            return ItemCommentBean(
                postId, nickname, uid, headimage, commentId, content, toName, toContent,
                timeStr, areaStr, commentNum, likeNum, isAuthor, isLike, isFollow, isOfficial,
                childList, imageUrl, imageWidth, imageHeight
            )
        }

        override fun newArray(size: Int): Array<ItemCommentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemCommentBean> = Creator()
    }
}
