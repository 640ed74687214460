/*
 * Binds the item_mine_follow_user layout: a constraint-layout root holding a rounded avatar, a
 * rounded follow-status text view, and nickname and signature text views. inflate produces the
 * view tree and delegates to bind. bind checks the four children in order and returns the holder
 * only if none is missing; otherwise it throws, naming the first absent id. The fields mirror
 * ItemMineFansUserBinding but are bound against a different layout resource.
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
 * Instances are built only by bind, once every child view has been found, and their fields never
 * change afterwards.
 */
public final class ItemMineFollowUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * The element with this id in the layout must be a RoundTextView so the typed lookup in bind can
   * assign it.
   */
  @NonNull
  public final RoundTextView tvFollowStatus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  private ItemMineFollowUserBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMineFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root for bind. A requested
    // attachment is done next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Exiting this block early leads to the throw below, and id at that point is the child whose
    // lookup returned null.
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

      // This cast needs a ConstraintLayout at the layout's top; any other root type throws
      // ClassCastException.
      return new ItemMineFollowUserBinding((ConstraintLayout) rootView, ivAvatar, tvFollowStatus,
          tvNickname, tvSignature);
    }
    // For a layout missing tvFollowStatus, the avatar lookup passes, id becomes
    // R.id.tvFollowStatus, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
