/*
 * Reads a Parcelable class's static CREATOR by reflection, throwing IllegalArgumentException when
 * it is null or not a Creator.
 */
package parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    val creator = field.get(null) as? Parcelable.Creator<T>
    require(creator != null) { "Could not access CREATOR field in class ${T::class.simpleName}" }
    return creator
}
