package com.aldano.star.home.widget

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Shows a drawable in place of the characters it spans, e.g. a badge at the end of a title.
 */
class TextImage(drawable: Drawable) : ImageSpan(drawable)
