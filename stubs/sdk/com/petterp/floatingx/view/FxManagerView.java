// Stand-in for FloatingX's FxManagerView, the container a floating window's content sits in. The
// app names it only as a return type.
package com.petterp.floatingx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FxManagerView extends FrameLayout {

    public FxManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
