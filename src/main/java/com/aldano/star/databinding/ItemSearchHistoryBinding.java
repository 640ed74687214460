/*
 * Binds item_search_history, a layout made of a single RoundTextView with no children. bind checks
 * for null and then exposes that same view both as the root and as tvLabel, so the two fields
 * always refer to one object.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvLabel;

  private ItemSearchHistoryBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view passed on from inflate must be a RoundTextView at the root, or the casts in bind
    // fail.
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // No id lookup happens, so this explicit check is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the label itself.
    RoundTextView tvLabel = (RoundTextView) rootView;

    // A root of any other view class fails the cast with ClassCastException.
    return new ItemSearchHistoryBinding((RoundTextView) rootView, tvLabel);
  }
}
