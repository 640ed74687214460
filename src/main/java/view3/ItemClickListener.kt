/*
 * Handles a tap on the item at position, and the activity and view may be null.
 */
package view3

import android.app.Activity
import android.view.View

/**
 *
 * 处理item点击
 */
interface ItemClickListener {
    fun onItemClick(activity: Activity?, v: View?, position: Int)
}
