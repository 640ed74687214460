/*
 * Binds the source icon and the label and name texts of item_feedback_select_source. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks the three children in a
 * fixed order and either returns a full holder or throws a NullPointerException with the first
 * missing id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemFeedbackSelectSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSourceIcon;

  @NonNull
  public final TextView tvSourceLabel;

  @NonNull
  public final TextView tvSourceName;

  /**
   * Private, so holders are only made through bind, which supplies the constructor with non-null
   * views.
   */
  private ItemFeedbackSelectSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSourceIcon, @NonNull TextView tvSourceLabel,
      @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.ivSourceIcon = ivSourceIcon;
    this.tvSourceLabel = tvSourceLabel;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are made for the root and the caller's container
    // decides its size when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached afterwards through addView, and
    // only when the flag is set.
    View root = inflater.inflate(R.layout.item_feedback_select_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSelectSourceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The icon is searched first; if it is missing, the two text views are not looked up at all.
      RoundedImageView ivSourceIcon = ViewBindings.findChildViewById(rootView, R.id.ivSourceIcon);
      if (ivSourceIcon == null) {
        id = R.id.ivSourceIcon;
        break missingId;
      }

      // Only descendants of the root are searched, so a root that is not a ViewGroup makes this
      // and every other lookup fail.
      TextView tvSourceLabel = ViewBindings.findChildViewById(rootView, R.id.tvSourceLabel);
      if (tvSourceLabel == null) {
        id = R.id.tvSourceLabel;
        break missingId;
      }

      TextView tvSourceName = ViewBindings.findChildViewById(rootView, R.id.tvSourceName);
      if (tvSourceName == null) {
        id = R.id.tvSourceName;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type makes bind throw
      // ClassCastException.
      return new ItemFeedbackSelectSourceBinding((ConstraintLayout) rootView, ivSourceIcon,
          tvSourceLabel, tvSourceName);
    }
    // id is set just before each break, so the name resolved here is always the child whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
