/*
 * Binds the item_game_detail_title layout to its ConstraintLayout root and two child views, ivNext
 * and tvTitle. inflate builds the layout and defers to bind, which checks ivNext first and then
 * tvTitle and throws naming the first one missing. On success, the private constructor stores the
 * root for getRoot and the two views in public final fields.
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

public final class ItemGameDetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGameDetailTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout, not parent. When attachToParent
    // is true, addView then relies on parent being non-null.
    View root = inflater.inflate(R.layout.item_game_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailTitleBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemGameDetailTitleBinding((ConstraintLayout) rootView, ivNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
