/*
 * Binds the item_game_role_manager layout: a RoundConstraintLayout root with a rounded icon, a
 * RadioButton, two text views and a rounded text view. Instances come only from bind, which the
 * inflate methods call after inflating. The private constructor therefore only receives views from
 * a completed lookup. Lookups run in a fixed order and stop at the first absent id, which is
 * reported by its resource name in a NullPointerException.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGameRoleManagerBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  /**
   * This is found by id as a plain child. Nothing in this holder groups it with other buttons or
   * reacts to its checked state.
   */
  @NonNull
  public final RadioButton rbUseStatus;

  @NonNull
  public final TextView tvGameRole;

  @NonNull
  public final TextView tvGameService;

  @NonNull
  public final RoundTextView tvLV;

  private ItemGameRoleManagerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull RadioButton rbUseStatus,
      @NonNull TextView tvGameRole, @NonNull TextView tvGameService, @NonNull RoundTextView tvLV) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.rbUseStatus = rbUseStatus;
    this.tvGameRole = tvGameRole;
    this.tvGameService = tvGameService;
    this.tvLV = tvLV;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_role_manager, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoleManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.rbUseStatus;
      RadioButton rbUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbUseStatus == null) {
        break missingId;
      }

      id = R.id.tvGameRole;
      TextView tvGameRole = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRole == null) {
        break missingId;
      }

      id = R.id.tvGameService;
      TextView tvGameService = ViewBindings.findChildViewById(rootView, id);
      if (tvGameService == null) {
        break missingId;
      }

      id = R.id.tvLV;
      RoundTextView tvLV = ViewBindings.findChildViewById(rootView, id);
      if (tvLV == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views; the cast requires a
      // RoundConstraintLayout root.
      return new ItemGameRoleManagerBinding((RoundConstraintLayout) rootView, ivGameIcon,
          rbUseStatus, tvGameRole, tvGameService, tvLV);
    }
    // The message names the first id that was not found; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
