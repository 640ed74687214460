/*
 * Long-press handler for an item position, and the activity and view may be null.
 */
package view3

import android.app.Activity
import android.view.View

/**
 *
 * 处理item长点击
 */
interface ItemLongClickListener {
    fun onItemLongClick(activity: Activity?, v: View?, position: Int):Boolean
}
