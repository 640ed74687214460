/*
 * Binds the seven child views of item_drafts: delete and play icons, a thumbnail, three text views
 * and a margin view. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the children one by one and stops at the first one missing. Only a complete lookup builds
 * the holder, whose fields then stay fixed for its lifetime.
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

public final class ItemDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field refers to a view inside the tree returned by getRoot; the holder keeps no state of
   * its own beyond these references.
   */
  @NonNull
  public final AppCompatImageView ivDraftsDelete;

  @NonNull
  public final RoundedImageView ivDraftsThumb;

  @NonNull
  public final AppCompatImageView ivDraftsVideoStart;

  @NonNull
  public final AppCompatTextView tvDraftsInfo;

  @NonNull
  public final AppCompatTextView tvDraftsTime;

  @NonNull
  public final AppCompatTextView tvDraftsTitle;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewImageMargin;

  private ItemDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDraftsDelete, @NonNull RoundedImageView ivDraftsThumb,
      @NonNull AppCompatImageView ivDraftsVideoStart, @NonNull AppCompatTextView tvDraftsInfo,
      @NonNull AppCompatTextView tvDraftsTime, @NonNull AppCompatTextView tvDraftsTitle,
      @NonNull View viewImageMargin) {
    this.rootView = rootView;
    this.ivDraftsDelete = ivDraftsDelete;
    this.ivDraftsThumb = ivDraftsThumb;
    this.ivDraftsVideoStart = ivDraftsVideoStart;
    this.tvDraftsInfo = tvDraftsInfo;
    this.tvDraftsTime = tvDraftsTime;
    this.tvDraftsTitle = tvDraftsTitle;
    this.viewImageMargin = viewImageMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are derived for the root, so the caller's
    // container must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached afterwards through addView, and
    // only when the flag is set.
    View root = inflater.inflate(R.layout.item_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Order decides the error: with ivDraftsThumb and tvDraftsTime both missing, ivDraftsDelete
      // passes, ivDraftsThumb breaks out, and tvDraftsTime is never checked.
      AppCompatImageView ivDraftsDelete = ViewBindings.findChildViewById(rootView, R.id.ivDraftsDelete);
      if (ivDraftsDelete == null) {
        id = R.id.ivDraftsDelete;
        break missingId;
      }

      RoundedImageView ivDraftsThumb = ViewBindings.findChildViewById(rootView, R.id.ivDraftsThumb);
      if (ivDraftsThumb == null) {
        id = R.id.ivDraftsThumb;
        break missingId;
      }

      AppCompatImageView ivDraftsVideoStart = ViewBindings.findChildViewById(rootView, R.id.ivDraftsVideoStart);
      if (ivDraftsVideoStart == null) {
        id = R.id.ivDraftsVideoStart;
        break missingId;
      }

      AppCompatTextView tvDraftsInfo = ViewBindings.findChildViewById(rootView, R.id.tvDraftsInfo);
      if (tvDraftsInfo == null) {
        id = R.id.tvDraftsInfo;
        break missingId;
      }

      AppCompatTextView tvDraftsTime = ViewBindings.findChildViewById(rootView, R.id.tvDraftsTime);
      if (tvDraftsTime == null) {
        id = R.id.tvDraftsTime;
        break missingId;
      }

      AppCompatTextView tvDraftsTitle = ViewBindings.findChildViewById(rootView, R.id.tvDraftsTitle);
      if (tvDraftsTitle == null) {
        id = R.id.tvDraftsTitle;
        break missingId;
      }

      // This is the last check; getting past it guarantees all seven locals are non-null for the
      // constructor call.
      View viewImageMargin = ViewBindings.findChildViewById(rootView, R.id.viewImageMargin);
      if (viewImageMargin == null) {
        id = R.id.viewImageMargin;
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or bind throws
      // ClassCastException here.
      return new ItemDraftsBinding((ConstraintLayout) rootView, ivDraftsDelete, ivDraftsThumb,
          ivDraftsVideoStart, tvDraftsInfo, tvDraftsTime, tvDraftsTitle, viewImageMargin);
    }
    // The message carries the full resource name, for example com.aldano.star:id/ivDraftsThumb,
    // which points straight at the id to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
