/*
 * Wraps the platform_layout_error layout in a ViewBinding. inflate loads the layout without
 * attaching it, adds it to the parent when asked, and then hands the root to bind. bind looks up
 * each of the six child views by ID and builds the binding from them. The root must be a
 * ConstraintLayout, because bind casts it. Callers then reach the image, the message text, the
 * login texts and the two RoundTextView buttons through the public final fields instead of
 * repeated findViewById calls.
 */
package com.aldano.common.databinding;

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

public final class PlatformLayoutErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final RoundTextView errorLoginConfirm;

  @NonNull
  public final RoundTextView errorReloadText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Stores the views as given; bind only reaches this constructor after every lookup has returned
   * a non-null view.
   */
  public PlatformLayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImg,
      @NonNull RoundTextView errorLoginConfirm, @NonNull RoundTextView errorReloadText,
      @NonNull TextView errorText, @NonNull TextView tvLoginHint, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorLoginConfirm = errorLoginConfirm;
    this.errorReloadText = errorReloadText;
    this.errorText = errorText;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout params during
    // inflation while this method decides on attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.platform_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutErrorBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the ID currently being checked, so after a break it names
    // the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block at the first null, which skips the
    // constructor; the block returns only when all six views are found.
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_login_confirm;
      RoundTextView errorLoginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (errorLoginConfirm == null) {
        break missingId;
      }

      id = R.id.error_reload_text;
      RoundTextView errorReloadText = ViewBindings.findChildViewById(rootView, id);
      if (errorReloadText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      return new PlatformLayoutErrorBinding((ConstraintLayout) rootView, errorImg,
          errorLoginConfirm, errorReloadText, errorText, tvLoginHint, tvLoginTitle);
    }
    // Turns the numeric ID into its resource name, in the form package:id/error_text, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
