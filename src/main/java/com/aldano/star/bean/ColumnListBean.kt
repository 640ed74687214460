/*
 * Parcelable column bean whose fields are written and read back in one fixed order: id, posting
 * flag, name.
 */
package com.aldano.star.bean

import android.os.Parcel
import android.os.Parcelable
import parcel.BinaryClassMarker

@BinaryClassMarker
data class ColumnListBean(
    val column_id: String?,
    val disable_user_posting: Int?,
    /**板块名*/
    val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(column_id)
        // A presence marker precedes the nullable Int: null writes only 0, while a value of 5
        // writes 1 then 5.
        if (disable_user_posting == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(disable_user_posting)
        }
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ColumnListBean> {
        override fun createFromParcel(parcel: Parcel): ColumnListBean = ColumnListBean(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ColumnListBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColumnListBean> = Creator()
    }
}
