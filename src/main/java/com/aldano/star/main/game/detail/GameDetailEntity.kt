/*
 * Holds one game's detail data and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in that same sequence to rebuild the object. The label list is stored as a count
 * followed by each entry, and each nullable nested object is preceded by an int flag, 0 for absent
 * and 1 for present. A Parcel carries no field names, so any change on one side must be mirrored
 * on the other or every later read shifts.
 */
package com.aldano.star.main.game.detail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.aldano.star.bean.ShareInfoBean

/**
 * isFollow, is_reservation, reservation_num and signup_status are var so they can be updated in
 * place; whatever values they hold when writeToParcel runs are the ones stored.
 */
data class GameDetailEntity(
    val gid : String,
    val gameName: String,
    val gameEName : String, // 英文名称
    val appstoreUrl : String,
    val icon : String,
    val pic : String?,
    val developer : String,
    val size : String,
    val videoUrl : String,
    val images : List<String>,
    val details: String,
    val followNum: String,
    val viewNum: String,
    val labels:List<GameLabelEntity>,
    val postNum: String,
    var isFollow: String,
    val isShowStrategy: String,
    val isShowForum: String,
    val shareInfo: ShareInfoBean?,
    val forumShareInfo: ShareInfoBean?,
    val android_game_url : String,
    var is_reservation: Int,
    var reservation_num: String,
    val game_package_name: String,
    val group_id:String,
    val xz_num:String,
    val is_xz_android:String,
    var signup_status:Int,
    val test_info : GameTestInfoEntity?,
    val ows:String): Parcelable{

    /**
     * with(dest) makes dest the receiver, so the bare write calls below go to dest and this inside
     * the block means dest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(gid)
        writeString(gameName)
        writeString(gameEName)
        writeString(appstoreUrl)
        writeString(icon)
        // pic is the only nullable String; writeString accepts null and readString gives it back,
        // which is why the read at 105 has no !!.
        writeString(pic)
        writeString(developer)
        writeString(size)
        writeString(videoUrl)
        writeStringList(images)
        writeString(details)
        writeString(followNum)
        writeString(viewNum)
        // The count goes first so the reader knows how many entries follow; an empty list writes 0
        // and nothing else.
        writeInt(labels.size)
        for (entity in labels) {
            // Each label writes its own fields straight into the same parcel, with no per-entry
            // null flag.
            entity.writeToParcel(dest, flags)
        }
        writeString(postNum)
        writeString(isFollow)
        writeString(isShowStrategy)
        writeString(isShowForum)
        // The int flag tells the reader whether a ShareInfoBean follows; the same scheme is used
        // for forumShareInfo and test_info.
        if (shareInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            shareInfo.writeToParcel(this, flags)
        }
        if(forumShareInfo == null){
            writeInt(0)
        }else{
            writeInt(1)
            forumShareInfo.writeToParcel(this, flags)
        }
        writeString(android_game_url)
        writeInt(is_reservation)
        writeString(reservation_num)
        writeString(game_package_name)
        writeString(group_id)
        writeString(xz_num)
        writeString(is_xz_android)
        writeInt(signup_status)
        if(test_info == null){
            writeInt(0)
        }else{
            writeInt(1)
            test_info.writeToParcel(dest, flags)
        }
        writeString(ows)
        // The with block must end in Unit to match writeToParcel's return type.
        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailEntity> = object : Parcelable.Creator<GameDetailEntity> {

            override fun createFromParcel (source: Parcel): GameDetailEntity {
                // !! throws if a non-null field comes back null, as happens when the read order no
                // longer matches the write order.
                val gid = source.readString()!!
                val gameName = source.readString()!!
                val gameEName = source.readString()!!
                val appstoreUrl = source.readString()!!
                val icon = source.readString()!!
                val pic = source.readString()
                val developer = source.readString()!!
                val size = source.readString()!!
                val videoUrl = source.readString()!!
                val images = source.createStringArrayList()!!
                val details = source.readString()!!
                val followNum = source.readString()!!
                val viewNum = source.readString()!!
                // labels are written as a count followed by each entry
                val labelCount = source.readInt()
                val labels = ArrayList<GameLabelEntity>(labelCount)
                for (index in 0 until labelCount) {
                    // parcelableCreator returns GameLabelEntity's CREATOR; with labelCount 2 this
                    // reads two labels before postNum.
                    labels.add(parcelableCreator<GameLabelEntity>().createFromParcel(source))
                }
                val postNum = source.readString()!!
                val isFollow = source.readString()!!
                val isShowStrategy = source.readString()!!
                val isShowForum = source.readString()!!
                // A flag of 0 means nothing was written, so no ShareInfoBean is read and the next
                // int is read as forumShareInfo's flag.
                val shareInfo = if (source.readInt() == 0) null else parcelableCreator<ShareInfoBean>().createFromParcel(source)
                val forumShareInfo = if (source.readInt() == 0) null else parcelableCreator<ShareInfoBean>().createFromParcel(source)
                val androidGameUrl = source.readString()!!
                val isReservation = source.readInt()
                val reservationNum = source.readString()!!
                val gamePackageName = source.readString()!!
                val groupId = source.readString()!!
                val xzNum = source.readString()!!
                val isXzAndroid = source.readString()!!
                val signupStatus = source.readInt()
                // Any nonzero flag counts as present, matching the 1 written at 86.
                val testInfo = if (source.readInt() != 0) parcelableCreator<GameTestInfoEntity>().createFromParcel(source) else null
                val ows = source.readString()!!
                return GameDetailEntity(
                    gid, gameName, gameEName, appstoreUrl, icon, pic, developer, size, videoUrl, images,
                    details, followNum, viewNum, labels, postNum, isFollow, isShowStrategy, isShowForum,
                    shareInfo, forumShareInfo, androidGameUrl, isReservation, reservationNum, gamePackageName,
                    groupId, xzNum, isXzAndroid, signupStatus, testInfo, ows
                )
            }

            override fun newArray(size: Int): Array<GameDetailEntity?> = arrayOfNulls(size)
        }
    }

}
