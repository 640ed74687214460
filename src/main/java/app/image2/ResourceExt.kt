package app.image2

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A colour id's getColor(): the colour through AppContext. */
fun @receiver:ColorRes Int.getColor(): Int = AppContext.getColor(this)

/** A string id's getString(): the string through AppContext. */
fun @receiver:StringRes Int.getString(): String = AppContext.getString(this)

fun getString2(@StringRes id: Int): String = AppContext.getString(id)
