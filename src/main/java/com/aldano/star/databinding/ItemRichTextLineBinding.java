/*
 * Binds item_rich_text_line, a layout that exposes only its ConstraintLayout root. bind therefore
 * needs no child lookups and just wraps the view.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldano.star.R;

public final class ItemRichTextLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRichTextLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rich_text_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextLineBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view path. A null root is rejected here, rather than
    // yielding a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    return new ItemRichTextLineBinding((ConstraintLayout) rootView);
  }
}
