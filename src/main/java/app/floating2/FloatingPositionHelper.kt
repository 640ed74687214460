package app.floating2

import android.content.res.Configuration
import com.petterp.floatingx.util.coerceInFx
import floatconfig.FloatingConfig

/**
 * Holds the floating view's last touch point and its side of the parent, and turns them into a
 * position clamped to given bounds. It also remembers the last screen size in dp so callers can
 * tell when the configuration changed. computeBounds clears the flag that updateScreenSize sets,
 * so a size change is reported until the next bounds computation.
 */
class FloatingPositionHelper {

    var firstTime: Boolean = true

    /**
     * Returns true once, on the first call, and false on every later call.
     */
    fun consumeFirstFlag(): Boolean {
        if (firstTime) {
            firstTime = false
            return true
        }
        return false
    }

    var touchX: Float = 0f
    var touchY: Float = 0f
    var leftSide: Boolean = false
    var configEnabled: Boolean = false

    fun updateTouch(x: Float, y: Float, parentW: Float, config: FloatingConfig): FloatingPositionHelper {
        touchX = x
        touchY = y
        // The side is picked against the parent's midpoint; with parentW 1080, x 300 is left and x
        // 600 is right.
        leftSide = x < parentW / 2
        configEnabled = config.snapToEdge
        return this
    }

    /**
     * Returns the pair (x, y); the x follows the snap rule in clampHorizontal, while y is always
     * clamped.
     */
    fun computeBounds(minW: Float, maxW: Float, minH: Float, maxH: Float): kotlin.Pair<Float, Float> {
        val x = clampHorizontal(minW, maxW)
        val y = clampVertical(minH, maxH)
        // Computing bounds counts as consuming the screen change, so hasChanged reports false
        // until updateScreenSize sees a new size.
        changed = false
        return x to y
    }

    fun clampHorizontal(min: Float, max: Float): Float {
        return if (configEnabled) {
            // With snapToEdge, x goes to the min or max edge by side; otherwise touchX, min and
            // max go to coerceInFx.
            if (leftSide) min else max
        } else {
            touchX.coerceInFx(min, max)
        }
    }

    fun clampVertical(min: Float, max: Float): Float {
        return touchY.coerceInFx(min, max)
    }

    var changed: Boolean = false

    fun hasChanged(): Boolean = changed

    var lastScreenWidthDp: Int = 0
    var lastScreenHeightDp: Int = 0

    fun updateScreenSize(config: Configuration): Boolean {
        // Both sizes start at 0, so the first call with a real configuration reports a change.
        changed = config.screenWidthDp != lastScreenWidthDp || config.screenHeightDp != lastScreenHeightDp
        lastScreenWidthDp = config.screenWidthDp
        lastScreenHeightDp = config.screenHeightDp
        return changed
    }
}
