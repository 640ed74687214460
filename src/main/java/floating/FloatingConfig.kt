/*
 * Declares the settings a floating window accepts: logging, alpha, dragging, boundaries, display
 * mode, animation, adsorb direction, listeners and edge margins, plus release.
 */
package floating

import app.animation.FloatingAnimator
import app.floating.FloatingLifecycle
import app.floating.FloatingPosition
import app.floating.FloatingViewCallback
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.util.FxAdsorbDirection

interface FloatingConfig {

    /**
     * Unlike the Boolean-only overload below, this form takes a saved position and an orientation
     * flag that defaults to true.
     */
    fun setEnableSaveDirection(
        position: FloatingPosition,
        isLandscape: Boolean = true,
    )

    /**
     * 是否启用`Log`日志
     */
    fun setEnableLog(enable: Boolean)

    /**
     * 设置悬浮窗透明度
     */
    fun setAlpha(alpha: Float)

    fun setEnableDrag(enable: Boolean)

    fun setEnableSaveDirection(enable: Boolean = true)

    fun setEnableBoundary(enable: Boolean)

    /**
     * 已废弃，使用[setDisplayMode]
     */
    @Deprecated("已废弃，建议使用[setDisplayMode()]")
    fun setEnableOverlay(enable: Boolean)

    fun setDisplayMode(displayMode: FxDisplayMode)

    /**
     * 动画相关
     */
    fun setEnableAnimation(enable: Boolean)

    fun setAnimator(isClose: Boolean, value: FloatingAnimator)

    fun setAdsorbDirection(direction: FxAdsorbDirection)

    /**
     * 设置悬浮窗的状态监听器
     */
    fun setOnStateListener(stateListener: FloatingViewCallback)

    fun setLifecycleListener(listener: FloatingLifecycle)

    fun release()

    /**
     * Margins are given per side as Float values, in left, top, right, bottom order.
     */
    fun setEdgeMargin(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    )
}
