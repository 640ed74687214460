/*
 * Single-method callback for a click on a non-null View.
 */
package view3

import android.view.View

/**
 *
 * 处理view点击
 */
interface ViewClickListener {

    fun onViewClick(v: View)

}
