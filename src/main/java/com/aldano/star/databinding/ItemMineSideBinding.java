/*
 * Binds the item_mine_side layout: a ConstraintLayout root holding ivSideIcon and tvSideName.
 * inflate creates the view tree and passes its root to bind. bind finds both children by ID,
 * checking ivSideIcon first, and throws with the missing ID's resource name if either is absent.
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

import com.aldano.star.R;

public final class ItemMineSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSideIcon;

  @NonNull
  public final AppCompatTextView tvSideName;

  private ItemMineSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSideIcon, @NonNull AppCompatTextView tvSideName) {
    this.rootView = rootView;
    this.ivSideIcon = ivSideIcon;
    this.tvSideName = tvSideName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params sized for that container. Attachment
    // is left to the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_mine_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSideBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSideIcon;
      AppCompatImageView ivSideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSideIcon == null) {
        break missingId;
      }

      // This is reached only when ivSideIcon was found; if both views were missing, the error
      // would name ivSideIcon.
      id = R.id.tvSideName;
      AppCompatTextView tvSideName = ViewBindings.findChildViewById(rootView, id);
      if (tvSideName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemMineSideBinding((ConstraintLayout) rootView, ivSideIcon, tvSideName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
