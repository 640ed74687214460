/*
 * Slides a view up from below into place over 400 ms, easing out with factor 1.3.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从下方滑入
 */
class SlideUpAnimator : ViewAnimator {
    override fun createAnimators(view: View): Array<Animator> {
        // The offset is the view's own measured height, so an unmeasured view with height 0 does
        // not move.
        val translationY = ObjectAnimator.ofFloat(
            view, "translationY",
            view.measuredHeight.toFloat(), 0f
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(translationY)
    }
}
