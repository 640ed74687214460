/*
 * Binds the dialog_insert_link layout to final fields: two RoundEditText inputs, a close image, a
 * confirm text view and a title text view, all under a RoundConstraintLayout root. Both inflate
 * overloads finish in bind. bind resolves the five ids in order and either builds the binding or
 * throws for the first id it cannot find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundEditText;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogInsertLinkBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * etLink and etLinkTitle are both RoundEditText with separate ids, and bind looks up etLink
   * first.
   */
  @NonNull
  public final RoundEditText etLink;

  @NonNull
  public final RoundEditText etLinkTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogInsertLinkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundEditText etLink, @NonNull RoundEditText etLinkTitle,
      @NonNull AppCompatImageView ivClose, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etLink = etLink;
    this.etLinkTitle = etLinkTitle;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, the code reaches parent.addView and throws
    // NullPointerException; when it is false, the caller must place the root.
    View root = inflater.inflate(R.layout.dialog_insert_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertLinkBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor, and id still holds the id just tried,
    // for example R.id.tvConfirm if only that view is absent.
    missingId: {
      id = R.id.etLink;
      RoundEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etLinkTitle;
      RoundEditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RoundConstraintLayout fails with ClassCastException if the layout root is
      // another class.
      return new DialogInsertLinkBinding((RoundConstraintLayout) rootView, etLink, etLinkTitle,
          ivClose, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
