/*
 * Wraps one inflated R.layout.item_all_game tree and keeps direct references to its six named
 * child views, so callers can skip repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called on a view that is already inflated. bind finds every child by id, casts the
 * root to RoundConstraintLayout and hands everything to the private constructor. Every field is
 * final, and the instance keeps no other state.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemAllGameBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameCover;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final DrawableCenterTextView tvForum;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final DrawableCenterTextView tvGroup;

  private ItemAllGameBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivGameCover, @NonNull RoundedImageView ivGameIcon,
      @NonNull RoundLinearLayout llBottom, @NonNull DrawableCenterTextView tvForum,
      @NonNull AppCompatTextView tvGameName, @NonNull DrawableCenterTextView tvGroup) {
    this.rootView = rootView;
    this.ivGameCover = ivGameCover;
    this.ivGameIcon = ivGameIcon;
    this.llBottom = llBottom;
    this.tvForum = tvForum;
    this.tvGameName = tvGameName;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left
    // unattached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the item's own root, which bind
    // needs, and not the parent. A given parent still supplies layout params, and attaching is
    // done by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllGameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the first view that was not
    // found. The views after it are never searched.
    missingId: {
      id = R.id.ivGameCover;
      RoundedImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RoundLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvForum;
      DrawableCenterTextView tvForum = ViewBindings.findChildViewById(rootView, id);
      if (tvForum == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      DrawableCenterTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RoundConstraintLayout.
      return new ItemAllGameBinding((RoundConstraintLayout) rootView, ivGameCover, ivGameIcon,
          llBottom, tvForum, tvGameName, tvGroup);
    }
    // Reached only through a break. The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
