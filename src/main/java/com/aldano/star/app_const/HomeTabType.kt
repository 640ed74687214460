/*
 * Defines the main screen tabs with each tab's position in the four-tab layout and in the
 * three-tab layout, and parcels a tab by its enum name alone.
 */
package com.aldano.star.app_const

import android.os.Parcel
import android.os.Parcelable
import parcel.BinaryClassMarker

/**
 * 主界面 tab
 *
 * normalIndex: 4 个 tab 时的位置
 *
 * withoutWelfareIndex: 不含 WELFARE 的 3 个 tab 时的位置，WELFARE 为 -1
 * */
@BinaryClassMarker
enum class HomeTabType(val normalIndex: Int, val withoutWelfareIndex: Int) : Parcelable {

    HOME(0, 0),

    WELFARE(1, -1),

    MESSAGE(2, 1),

    MINE(3, 2);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<HomeTabType> {
        /**
         * The name written by writeToParcel goes to valueOf, which throws if no constant has that
         * name; a null string fails on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): HomeTabType = HomeTabType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<HomeTabType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTabType> = Creator()
    }
}
