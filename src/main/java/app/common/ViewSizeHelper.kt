/*
 * Sets a view's layout params to explicit pixel sizes, or to a box sized from the screen width
 * whose shape depends on whether the given width exceeds the given height. Both methods change the
 * view's existing layout params in place, so the view must already have them.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils

object ViewSizeHelper {

    fun setViewSize(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        // Assigning the params back makes the view request a new layout.
        view.layoutParams = layoutParams
    }

    fun setViewSizeByRatio(view: View, width: Int, height: Int) {
        val layoutParams = view.layoutParams
        // width and height are only compared to pick the orientation; equal values take the
        // portrait branch.
        if (width > height) {
            // Landscape gets 41% of ScreenUtils.getScreenWidth() in a 155:116 box, so 1080 gives
            // 442 x 331. Portrait and square get 31% in 116:155, so 1080 gives 334 x 447.
            val newWidth = ScreenUtils.getScreenWidth() * 0.41
            layoutParams.width = newWidth.toInt()
            layoutParams.height = (newWidth / 155 * 116).toInt()
        } else {
            val newWidth = ScreenUtils.getScreenWidth() * 0.31
            layoutParams.width = newWidth.toInt()
            layoutParams.height = (newWidth / 116 * 155).toInt()
        }
        view.layoutParams = layoutParams
    }

}
