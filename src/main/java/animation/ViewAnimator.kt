/*
 * Implementations return unstarted animators for a view, and callers choose which to start.
 */
package animation

import android.animation.Animator
import android.view.View

/**
 * 在当前线程创建动画，并返回这些动画，调用处可以选择性地启动它们。
 */
interface ViewAnimator {
    fun createAnimators(view: View): Array<Animator>
}
