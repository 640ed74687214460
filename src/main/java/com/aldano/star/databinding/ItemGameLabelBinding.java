/*
 * Wraps the item_game_label layout, whose root is itself the single RoundTextView, so getRoot and
 * tvGameLabel return the same view object. inflate creates the view and hands it to bind, which
 * needs no child lookup.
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

public final class ItemGameLabelBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvGameLabel;

  private ItemGameLabelBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvGameLabel) {
    this.rootView = rootView;
    this.tvGameLabel = tvGameLabel;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLabelBinding bind(@NonNull View rootView) {
    // This is checked explicitly because no id lookup runs first to fail. A null root throws with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is found by casting the root itself. A view that is not a RoundTextView throws
    // ClassCastException.
    RoundTextView tvGameLabel = (RoundTextView) rootView;

    return new ItemGameLabelBinding((RoundTextView) rootView, tvGameLabel);
  }
}
