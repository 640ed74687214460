/*
 * Binds the five child views of the dialog_game_message_more layout: an icon and a label that pair
 * up as a status display, two clickable rows, and a cancel view, all under a ConstraintLayout
 * root. inflate produces the root and bind resolves each child by ID in field order. A binding
 * exists only once all five have been found, so callers never need null checks on the public
 * fields.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Because the constructor is private, bind is the only way to create an instance.
 */
public final class DialogGameMessageMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollowStatus;

  @NonNull
  public final LinearLayoutCompat llDeleteMessage;

  @NonNull
  public final LinearLayoutCompat llFollow;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvFollowStatus;

  private DialogGameMessageMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowStatus, @NonNull LinearLayoutCompat llDeleteMessage,
      @NonNull LinearLayoutCompat llFollow, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvFollowStatus) {
    this.rootView = rootView;
    this.ivFollowStatus = ivFollowStatus;
    this.llDeleteMessage = llDeleteMessage;
    this.llFollow = llFollow;
    this.tvCancel = tvCancel;
    this.tvFollowStatus = tvFollowStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true. That case requires a
    // non-null parent, since parent.addView would otherwise throw.
    View root = inflater.inflate(R.layout.dialog_game_message_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameMessageMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching. A break therefore carries out exactly
    // the ID of the first missing view; for example, a layout lacking llFollow reports llFollow
    // even if tvCancel is missing too.
    missingId: {
      id = R.id.ivFollowStatus;
      ImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.llDeleteMessage;
      LinearLayoutCompat llDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteMessage == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayoutCompat llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast to ConstraintLayout, which must match the
      // layout's top element.
      return new DialogGameMessageMoreBinding((ConstraintLayout) rootView, ivFollowStatus,
          llDeleteMessage, llFollow, tvCancel, tvFollowStatus);
    }
    // The failure path throws NullPointerException rather than returning null, so a layout that
    // lacks an expected ID fails at bind time instead of later at a field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
