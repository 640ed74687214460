package com.aldano.common.widget.view.animation.FadeExit;

import dismissanim.DismissAnimation;

/**
 * Fades a dialog's content out.
 */
public class FadeExit extends DismissAnimation {
}
