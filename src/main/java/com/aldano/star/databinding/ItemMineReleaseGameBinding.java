/*
 * Binds the item_mine_release_game layout: a constraint-layout root with a rounded game icon, a
 * "more" image view, and text views for label, name and reservation time. inflate creates the tree
 * and passes its root to bind. bind searches for the five children in field order and assembles
 * the holder only when all are found. Any missing child stops the search and raises a
 * NullPointerException carrying that child's resource name, so later children are never looked up.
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

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * The sole constructor is private and called only by bind after all five lookups succeed, so each
 * final field is non-null.
 */
public final class ItemMineReleaseGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  /**
   * Typed as AppCompatImageView; the layout element with this id must be of that class for bind to
   * assign it.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvGameLabel;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvReservationTime;

  private ItemMineReleaseGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvGameLabel, @NonNull AppCompatTextView tvGameName,
      @NonNull AppCompatTextView tvReservationTime) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivMore = ivMore;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvReservationTime = tvReservationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMineReleaseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent or attachment, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineReleaseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater returning the inflated root, not the parent; bind needs
    // that root. The parent, if any, only provides layout params here.
    View root = inflater.inflate(R.layout.item_mine_release_game, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineReleaseGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break inside this block jumps past the return to the throw, with id holding the id most
    // recently searched.
    missingId: {
      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all children were found.
      return new ItemMineReleaseGameBinding((ConstraintLayout) rootView, ivGameIcon, ivMore,
          tvGameLabel, tvGameName, tvReservationTime);
    }
    // For example, if ivMore is missing, ivGameIcon is found, id becomes R.id.ivMore, and the
    // three text-view lookups never run; the message names ivMore's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
