/*
 * Binds the item_mine_fans_user layout: a constraint-layout root with a rounded avatar image, a
 * rounded follow-status text view, and plain text views for nickname and signature. inflate
 * creates the tree and passes its root to bind. bind resolves the four children in field order and
 * returns a holder only when all are present. The field set matches ItemMineFollowUserBinding, but
 * each class inflates and binds its own layout.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Immutable once built; bind is the only factory.
 */
public final class ItemMineFansUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as RoundedImageView, so the layout's avatar element must be of that type, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundTextView tvFollowStatus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  private ItemMineFansUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundTextView tvFollowStatus,
      @NonNull TextView tvNickname, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvFollowStatus = tvFollowStatus;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFansUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFansUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the result as the inflated root; attaching is done manually below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_mine_fans_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFansUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break below exits with id set to the child that was just found missing.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      RoundTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMineFansUserBinding((ConstraintLayout) rootView, ivAvatar, tvFollowStatus,
          tvNickname, tvSignature);
    }
    // If only tvSignature is absent, the first three lookups pass, id is R.id.tvSignature, and the
    // message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
