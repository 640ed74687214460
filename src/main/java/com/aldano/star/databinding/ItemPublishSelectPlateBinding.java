/*
 * Binds the item_publish_select_plate layout, whose RoundTextView root is also the tvTitle field,
 * so both names reach one view. Both inflate paths end in bind, which only checks for null and
 * casts.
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

public final class ItemPublishSelectPlateBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemPublishSelectPlateBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishSelectPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishSelectPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the RoundTextView; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_publish_select_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishSelectPlateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; no ID is looked up, so no
    // missing-ID message can occur.
    RoundTextView tvTitle = (RoundTextView) rootView;

    return new ItemPublishSelectPlateBinding((RoundTextView) rootView, tvTitle);
  }
}
