// Stand-in for FloatingX's clamp helper: keeps a coordinate within [min, max], checking min first.
package com.petterp.floatingx.util

fun Float.coerceInFx(min: Float, max: Float): Float {
    if (this < min) return min
    if (this > max) return max
    return this
}
