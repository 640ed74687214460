/*
 * Builds two 300 ms decelerating animators that grow a view's scaleX and scaleY from the given
 * ratio to 1, so callers should start both together.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.JvmOverloads

/**
 * 放大进入动画
 * @param from 起始比例大小，默认 0.5
 */
class ScaleInAnimator @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimator {

    companion object {
        const val DEFAULT_FROM = 0.5f
    }

    override fun createAnimators(view: View): Array<Animator> {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        // Uses the same settings as scaleX, so with the default 0.5 both axes match on every frame
        // and the aspect ratio holds.
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", from, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleX, scaleY)
    }
}
