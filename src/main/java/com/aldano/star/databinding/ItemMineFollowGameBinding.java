/*
 * Binds the item_mine_follow_game layout: a constraint-layout root containing a rounded game icon,
 * a rounded follow-status label, and text views for the game's name and type. Both inflate
 * overloads end in bind, which finds each child under the root. bind builds the holder only when
 * all four exist; otherwise it throws with the missing id's resource name. bind also works on a
 * view inflated elsewhere from the same layout.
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
 * Every field is assigned once in a constructor that only bind calls, after all lookups pass, so
 * none can be null.
 */
public final class ItemMineFollowGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  /**
   * Typed as RoundTextView, so the layout element with this id must be one; a different class
   * fails when bind assigns the lookup result.
   */
  @NonNull
  public final RoundTextView tvFollowStatus;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  private ItemMineFollowGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull RoundTextView tvFollowStatus,
      @NonNull TextView tvGameName, @NonNull TextView tvGameType) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvFollowStatus = tvFollowStatus;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFollowGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFollowGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding false means the inflater returns the new root instead of the parent, which is
    // what bind expects. A true flag with a null parent fails on the next call.
    View root = inflater.inflate(R.layout.item_mine_follow_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from inside this block falls through to the exception below, with id pointing at the
    // failed lookup.
    missingId: {
      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      RoundTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemMineFollowGameBinding((ConstraintLayout) rootView, ivGameIcon, tvFollowStatus,
          tvGameName, tvGameType);
    }
    // For example, a layout lacking tvGameType passes three lookups, leaves id at R.id.tvGameType,
    // and reports that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
