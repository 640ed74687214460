// Stand-in for FloatingX's FxDisplayMode: how a floating window answers touches (a parameter type
// of the app's floating-window config).
package com.petterp.floatingx.assist;

public enum FxDisplayMode {
    /** Moves and takes clicks. */
    Normal,
    /** Takes clicks, does not move. */
    ClickOnly,
    /** Neither moves nor takes clicks. */
    DisplayOnly
}
