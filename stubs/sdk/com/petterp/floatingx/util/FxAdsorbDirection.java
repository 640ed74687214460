// Stand-in for FloatingX's FxAdsorbDirection: the edges a floating window snaps to (a parameter
// type of the app's floating-window config).
package com.petterp.floatingx.util;

public enum FxAdsorbDirection {
    TOP_OR_BOTTOM,
    LEFT_OR_RIGHT
}
