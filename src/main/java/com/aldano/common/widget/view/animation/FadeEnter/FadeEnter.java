package com.aldano.common.widget.view.animation.FadeEnter;

import showanim.ShowAnimation;

/**
 * Fades a dialog's content in.
 */
public class FadeEnter extends ShowAnimation {
}
