// Stand-in for FloatingX's FxViewHolder, the holder of a floating window's content view. The app
// names it only as a parameter and return type.
package com.petterp.floatingx.view;

import android.view.View;

public class FxViewHolder {

    private final View itemView;

    public FxViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
