/*
 * Wraps the layout dialog_sign_in_success in typed references to its root ConstraintLayout and
 * five child views. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all five are
 * found, so a built instance never holds a null view. The first id that has no match ends the
 * search and raises a NullPointerException that names that id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogSignInSuccessBinding implements ViewBinding {
  /**
   * Holds the same view that was handed to bind, cast to ConstraintLayout, and getRoot returns
   * this instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvEnter;

  @NonNull
  public final TextView tvSignContinuous;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSignTotal;

  private DialogSignInSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundTextView tvEnter, @NonNull TextView tvSignContinuous,
      @NonNull TextView tvSignStatus, @NonNull TextView tvSignTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEnter = tvEnter;
    this.tvSignContinuous = tvSignContinuous;
    this.tvSignStatus = tvSignStatus;
    this.tvSignTotal = tvSignTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs, while parent still supplies layout params. When attachToParent is true, the
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the absent view. For
    // example, if tvEnter is missing, the message names tvEnter and the last three lookups never
    // run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvSignContinuous;
      TextView tvSignContinuous = ViewBindings.findChildViewById(rootView, id);
      if (tvSignContinuous == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvSignTotal;
      TextView tvSignTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new DialogSignInSuccessBinding((ConstraintLayout) rootView, ivClose, tvEnter,
          tvSignContinuous, tvSignStatus, tvSignTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
