/*
 * Binds the item_rich_text_function layout, whose only view is an AppCompatImageView that acts as
 * both the root and the ivFunction field. bind therefore looks up no id; it rejects null, casts
 * the view, and stores it twice.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.aldano.star.R;

import java.util.Objects;

public final class ItemRichTextFunctionBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivFunction;

  private ItemRichTextFunctionBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivFunction) {
    this.rootView = rootView;
    this.ivFunction = ivFunction;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the image view itself; a true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_rich_text_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextFunctionBinding bind(@NonNull View rootView) {
    // Without a child lookup to fail on, this is the only null check; a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root and ivFunction refer to one object; a root that is not an AppCompatImageView throws
    // ClassCastException.
    AppCompatImageView ivFunction = (AppCompatImageView) rootView;

    return new ItemRichTextFunctionBinding((AppCompatImageView) rootView, ivFunction);
  }
}
