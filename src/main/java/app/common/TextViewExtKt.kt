/*
 * Two TextView extensions that show fallback text, either a string resource or a literal, when the
 * given string is null, empty or only whitespace.
 */
package app.common

import android.widget.TextView
import androidx.annotation.StringRes
import app.image2.AppContext

fun TextView.setTextOrDefaultRes(str: String?,@StringRes defStr : Int ) {
    if(str.isNullOrBlank()){
        this.text = AppContext.getString(defStr)
    }else{
        this.text = str
    }

}

fun TextView.setTextOrPlaceholder(str: String?, placeholder: String) {
    if(str.isNullOrBlank()){
        this.text = placeholder
    }else{
        this.text = str
    }
}
