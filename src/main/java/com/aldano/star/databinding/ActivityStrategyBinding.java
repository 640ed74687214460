/*
 * Wraps the strategy screen layout. inflate builds the view tree from R.layout.activity_strategy,
 * and bind collects five id'd views beneath the root into final fields. bind checks those views in
 * a fixed order and throws on the first one it cannot find, so an instance never exists with a
 * view missing. The root is reached through getRoot.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

/**
 * Binding for activity_strategy. The root is a ConstraintLayout holding the title bar (layoutTitle
 * with ivBack, tvTitle and ivShare) and the fragment container layoutContent.
 */
public final class ActivityStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Exposed only as a view; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup jumps past the return to the throw at the end of the method.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the root must be a ConstraintLayout or
      // the cast fails.
      return new ActivityStrategyBinding((ConstraintLayout) rootView, ivBack, ivShare,
          layoutContent, layoutTitle, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so the name, for example
    // package:id/layoutTitle, identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
