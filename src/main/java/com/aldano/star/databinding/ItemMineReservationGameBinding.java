/*
 * Wraps one inflated item_mine_reservation_game layout and holds typed references to its root
 * ConstraintLayout and six child views. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind. They can also call bind directly on a view they already
 * inflated. bind resolves each child by ID once, so later code reads the public final fields
 * instead of repeating lookups.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemMineReservationGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundTextView tvAutoDownload;

  @NonNull
  public final AppCompatTextView tvGameLabel;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvReservationTime;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private ItemMineReservationGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatImageView ivMore,
      @NonNull RoundTextView tvAutoDownload, @NonNull AppCompatTextView tvGameLabel,
      @NonNull AppCompatTextView tvGameName, @NonNull AppCompatTextView tvReservationTime) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivMore = ivMore;
    this.tvAutoDownload = tvAutoDownload;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvReservationTime = tvReservationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineReservationGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineReservationGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done by the addView call below, which dereferences parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_mine_reservation_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineReservationGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      // The generic lookup is cast to the variable's type on assignment, so a view with this ID
      // but of another class throws ClassCastException instead of being treated as missing.
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvAutoDownload;
      RoundTextView tvAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDownload == null) {
        break missingId;
      }

      id = R.id.tvGameLabel;
      AppCompatTextView tvGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLabel == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvReservationTime;
      AppCompatTextView tvReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationTime == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMineReservationGameBinding((ConstraintLayout) rootView, ivGameIcon, ivMore,
          tvAutoDownload, tvGameLabel, tvGameName, tvReservationTime);
    }
    // getResourceName gives the package:type/name form, so the message names the exact ID the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
