/*
 * Holds one post record with its counters, flags, media and nested beans, and lets it cross a
 * Parcel and pick a list layout. itemType maps the numeric content type to one of two view types
 * for a multi-type list adapter. writeToParcel flattens every property in declaration order, and
 * CREATOR.createFromParcel rebuilds the object by reading the same sequence back, so the two
 * methods must always be changed together. Nullable numbers, booleans and nested objects go behind
 * a 0/1 presence marker, while strings are written directly.
 */
package com.aldano.star.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.parcelableCreator

/**
 * The var properties are the only ones that can be reassigned after construction. The parcel still
 * carries them, including playerPosition and isVideoPlayer, so their current values survive a
 * round trip.
 */
data class PostItemBean(
    val content_type: Int?,
    val title: String?,
    val content: String?,
    val json_content: List<PostJsonContentItemBean>?,
    val create_time_text: String?,
    val images: ArrayList<String>?,
    val video_url: String?,
    var like_num: Int?,//点赞数量
    var ping_num: Int?,//评论数量
    var collect_num: Int?,//收藏数量
    val view_num: Int?,
    val view_num_text: String?,
    val share_num: Int?,
    var is_like: Int?,//是否点赞
    var is_collect: Int?,//是否收藏
    val is_ding: Int?,
    val is_admin: Int?,
    val is_tuijian: Int?,
    val column_id: String?,
    val column_name: String?,
    val id: String?,
    val gid: String?,
    val content_type_icon: String?,
    var is_follow: Int?,//是否关注
    val desc: String?,
    val share_info: ShareInfoBean?,
    val tags: List<TopicBean>?,
    val user_info: PostUserinfoBean?,
    val game_info: PostGameInfoBean?,
    val cover_url: String?,
    val video_size: String?,
    val video_time: String?,
    val cover_width: String?,
    val cover_height: String?,
    var playerPosition:Long?,
    var isVideoPlayer: Boolean?
) : Parcelable, MultiItemEntity {

    override val itemType: Int get() {
        // content type 6 is shown with the second item layout, everything else with the first
        return if (content_type != null) {
            if(content_type == 6) {
              return 2
            }else{
                return 1
            }
        } else {
            // A missing content type gets the same layout as any type other than 6, so itemType
            // only yields 1 or 2.
            1
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is stored as a presence marker followed by the value. For example,
        // content_type 4 writes 1 then 4, while null writes only 0, and the reader skips the value
        // read when it sees 0.
        if(content_type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(content_type)
        }
        // writeString accepts null, so strings need no marker of their own.
        parcel.writeString(title)
        parcel.writeString(content)
        if(json_content == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The element count goes before the elements so the reader knows how many nested beans
            // to rebuild. Two items write 1, then 2, then each bean's own fields.
            parcel.writeInt(json_content.size)
            for (bean in json_content) {
                // Nested beans write into the same parcel with no length prefix. Their
                // writeToParcel must produce exactly what their creator reads back, or every later
                // field shifts.
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(create_time_text)
        // A null list and an empty list are written differently, so createStringArrayList on the
        // read side can tell them apart.
        parcel.writeStringList(images)
        parcel.writeString(video_url)
        if(like_num == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // like_num is a var, so the null check does not smart-cast it and the value is
            // unwrapped explicitly. The val fields, such as view_num below, need no unwrapping.
            parcel.writeInt(like_num!!)
        }
        if(ping_num == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ping_num!!)
        }
        if(collect_num == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(collect_num!!)
        }
        if(view_num == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(view_num)
        }
        parcel.writeString(view_num_text)
        if(share_num == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(share_num)
        }
        if(is_like == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_like!!)
        }
        if(is_collect == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_collect!!)
        }
        if(is_ding == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_ding)
        }
        if(is_admin == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_admin)
        }

        if(is_tuijian == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_tuijian)
        }
        parcel.writeString(column_id)
        parcel.writeString(column_name)
        parcel.writeString(id)
        parcel.writeString(gid)
        parcel.writeString(content_type_icon)
        if(is_follow == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(is_follow!!)
        }
        parcel.writeString(desc)
        // share_info has a marker but no count. Its own writeToParcel appends its fields directly
        // after the marker.
        if(share_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            share_info.writeToParcel(parcel, flags)
        }

        if(tags == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (bean in tags) {
                bean.writeToParcel(parcel, flags)
            }
        }

        if(user_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            user_info.writeToParcel(parcel, flags)
        }

        if(game_info == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            game_info.writeToParcel(parcel, flags)
        }

        parcel.writeString(cover_url)
        parcel.writeString(video_size)
        parcel.writeString(video_time)
        parcel.writeString(cover_width)
        parcel.writeString(cover_height)
        if(playerPosition == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The position is written as a Long after an Int marker, so the reader must use
            // readLong at this position.
            parcel.writeLong(playerPosition!!)
        }
        if(isVideoPlayer == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is encoded as 1 or 0 after its marker: true writes 1, 1; false writes 1,
            // 0; null writes just 0.
            parcel.writeInt(if (isVideoPlayer!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * reconstruction looks up.
     */
    companion object CREATOR : Parcelable.Creator<PostItemBean> {
        override fun createFromParcel(parcel: Parcel): PostItemBean {
            // Constructor arguments are evaluated left to right, so the reads happen in exactly
            // the order writeToParcel wrote them. In each nullable entry, the marker read comes
            // before the value read. Inserting, removing or reordering a property means editing
            // both methods at the same position.
            return PostItemBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<PostJsonContentItemBean>().createFromParcel(parcel) },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<ShareInfoBean>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<TopicBean>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcelableCreator<PostUserinfoBean>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<PostGameInfoBean>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<PostItemBean?> {
            // Returns an array of nulls for Parcel to fill when a whole array of posts is read.
            return arrayOfNulls(size)
        }
    }
}
