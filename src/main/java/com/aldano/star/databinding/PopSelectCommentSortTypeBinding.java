/*
 * Binds the pop_select_comment_sort_type layout, exposing its two row containers llHot and llNew
 * along with the LinearLayoutCompat root. Both inflate overloads and outside callers go through
 * bind, which requires both rows before it builds the instance.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class PopSelectCommentSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundLinearLayout llHot;

  @NonNull
  public final RoundLinearLayout llNew;

  private PopSelectCommentSortTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundLinearLayout llHot, @NonNull RoundLinearLayout llNew) {
    this.rootView = rootView;
    this.llHot = llHot;
    this.llNew = llNew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectCommentSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectCommentSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's own root. It
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_comment_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectCommentSortTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llHot is checked first, so if both rows are absent the exception names llHot.
      id = R.id.llHot;
      RoundLinearLayout llHot = ViewBindings.findChildViewById(rootView, id);
      if (llHot == null) {
        break missingId;
      }

      id = R.id.llNew;
      RoundLinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PopSelectCommentSortTypeBinding((LinearLayoutCompat) rootView, llHot, llNew);
    }
    // Converts the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
