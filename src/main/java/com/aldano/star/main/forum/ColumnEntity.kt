/*
 * Holds a list of column beans, an optional gid and an optional list of posts as one multi-item
 * list entry. It carries them across a Parcel with hand-written serialization. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order: data count and elements, then
 * gid, then a presence flag followed by the post count and posts, then itemType.
 */
package com.aldano.star.main.forum

import android.os.Parcel
import android.os.Parcelable
import com.aldano.star.bean.ColumnListBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ColumnEntity(
    val data:List<ColumnListBean>,
    val gid:String?,
    var postList:List<PostItemEntity>? = null,
    override val itemType: Int = 3
): MultiItemEntity,Parcelable {

    companion object {
        /**
         * 手动实现CREATOR
         */
        @JvmField val CREATOR: Parcelable.Creator<ColumnEntity> = object : Parcelable.Creator<ColumnEntity> {
            override fun createFromParcel(parcel: Parcel): ColumnEntity {
                val dataSize = parcel.readInt()
                // Each bean is read in turn from the shared parcel, so each bean's own read order
                // must match its write order.
                val dataList = MutableList(dataSize) { ColumnListBean.CREATOR.createFromParcel(parcel) }
                val gid = parcel.readString()
                // A 0 flag restores a null postList. Any other value is followed by a count and
                // that many posts.
                val postList = if (parcel.readInt() == 0) null else {
                    val newsSize = parcel.readInt()
                    MutableList(newsSize) { PostItemEntity.CREATOR.createFromParcel(parcel) }
                }
                val itemType = parcel.readInt()
                return ColumnEntity(dataList, gid, postList, itemType)
            }

            override fun newArray(size: Int): Array<ColumnEntity?> = arrayOfNulls(size)
        }
    }

    // 手动编写writeToParcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 写入data集合（递归调用ColumnListBean.writeToParcel）
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }

        // 写入gid字符串
        parcel.writeString(gid)

        // 写入postList可选集合
        if (postList == null) {
            // The 0 flag lets a null list survive a round trip, instead of coming back as an empty
            // list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val newsList = postList!!
            parcel.writeInt(newsList.size)
            newsList.forEach { it.writeToParcel(parcel, flags) }
        }

        // 写入itemType
        parcel.writeInt(itemType)
    }

    // 手动编写describeContents
    override fun describeContents(): Int {
        return 0
    }
}
