/*
 * Declares one method that returns the RecyclerView adapter an implementer wraps.
 */
package com.aldano.star.old.widget.recycle;

import androidx.recyclerview.widget.RecyclerView;

public interface WrapperAdapter {
    RecyclerView.Adapter getWrappedAdapter();
}
