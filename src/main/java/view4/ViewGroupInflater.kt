/*
 * Inflates a layout with this group's layout params but leaves it detached, so the caller must add
 * it.
 */
package view4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
    val view = LayoutInflater.from(context).inflate(layoutResId, this, false)
    return view
}
