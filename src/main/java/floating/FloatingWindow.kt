/*
 * Declares what a floating window supports: listeners, offset and absolute placement, animated or
 * instant moves, content from a layout id or view, click handling, hiding, cancelling and access
 * to its holder, manager view, content view, shown state and config.
 */
package floating

import android.view.View
import androidx.annotation.LayoutRes
import app.floating.listener.FloatingLifecycleListener
import app.floating.listener.FloatingMoveListener
import com.petterp.floatingx.view.FxManagerView
import com.petterp.floatingx.view.FxViewHolder

interface FloatingWindow {

    fun addLifecycleListener(listener: FloatingLifecycleListener)

    fun setMoveListener(listener: FloatingMoveListener)

    fun setOffset(
        offsetX: Float,
        offsetY: Float,
    )

    fun setLocation(x: Float, y: Float)

    fun moveTo(
        x: Float,
        y: Float,
        isAnim: Boolean,
    )

    fun moveBy(
        x: Float,
        y: Float,
        isAnim: Boolean,
    )

    fun setLayout(@LayoutRes layoutId: Int)

    fun setView(view: View)

    /**
     * The delay defaults to 300L; the one-argument overload below takes only the listener.
     */
    fun setClickListener(
        delay: Long = 300L,
        listener: View.OnClickListener,
    )

    fun setClickListener(listener: View.OnClickListener)

    fun hide()

    fun cancel()

    fun getViewHolder(): FxViewHolder?

    fun getManagerView(): FxManagerView?

    fun getView(): View?

    fun isShown(): Boolean

    fun getConfig(): FloatingConfig

}
