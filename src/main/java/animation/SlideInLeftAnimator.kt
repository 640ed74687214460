/*
 * Slides a view in from the left over 400 ms, easing strongly into its laid-out place.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从左侧滑入
 */
class SlideInLeftAnimator : ViewAnimator {
    override fun createAnimators(view: View): Array<Animator> {
        // Starts one root-view width to the left, e.g. -1080 px for a 1080 px root, and ends at 0.
        val translationX = ObjectAnimator.ofFloat(
            view, "translationX",
            -view.rootView.width.toFloat(), 0f
        ).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.8f)
        }
        return arrayOf(translationX)
    }
}
