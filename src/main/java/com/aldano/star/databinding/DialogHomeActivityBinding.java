/*
 * Binds the dialog_home_activity layout, a ConstraintLayout root with two required image views, to
 * final fields. Both inflate overloads go through bind, which returns a binding only when both ids
 * are found and otherwise throws, naming the absent one.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class DialogHomeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivityPicture;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivityPicture, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivActivityPicture = ivActivityPicture;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks ivActivityPicture before ivClose, so if both are absent the message names
    // ivActivityPicture.
    missingId: {
      id = R.id.ivActivityPicture;
      AppCompatImageView ivActivityPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPicture == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new DialogHomeActivityBinding((ConstraintLayout) rootView, ivActivityPicture, ivClose);
    }
    // The NullPointerException message is the fixed prefix followed by the resource name of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
