/*
 * Builds one 300 ms linear alpha animator that fades a view from the given opacity up to fully
 * opaque, and leaves starting it to the caller.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.jvm.JvmOverloads

/**
 * 渐入动画
 * @param from 起始透明度，默认 0
 */
class FadeInAnimator @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimator {

    companion object {
        const val DEFAULT_FROM = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {
        // With the default from of 0, alpha reaches 0.5 at 150 ms.
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(alpha)
    }
}
