/*
 * Notified when a view changes at a position and when a view is reset.
 */
package view3

import android.view.View

/**
 *
 * 处理view变化
 */
interface ViewChangeListener {

    fun onViewChanged(view: View?,position:Int)

    fun onViewReset(view: View?)

}
