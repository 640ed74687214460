/*
 * Binds the item_post_sort layout, whose root is itself the only exposed view, so rootView and
 * tvSortName refer to the same AppCompatTextView. Inflation goes through bind, which does no child
 * lookup.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aldano.star.R;

public final class ItemPostSortBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSortName;

  private ItemPostSortBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSortBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts silently and produce a binding holding
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView, for example
    // after its XML root tag changes.
    AppCompatTextView tvSortName = (AppCompatTextView) rootView;

    return new ItemPostSortBinding((AppCompatTextView) rootView, tvSortName);
  }
}
