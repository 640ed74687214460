/*
 * Gives typed access to the seven views that the activity_post_search_result layout declares by
 * id: a text field, two image views, a FrameLayout, two constraint layouts and a RoundTextView.
 * inflate builds the tree and hands its root to bind. bind looks up the seven ids in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws, naming the first
 * id missing.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ActivityPostSearchResultBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type narrows View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are final and assigned only in the constructor, so one binding always points at
   * views of the single tree that bind searched.
   */
  @NonNull
  public final AppCompatEditText etGameSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGameSearch;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RoundConstraintLayout layoutGameSearch;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RoundTextView tvSearch;

  private ActivityPostSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etGameSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGameSearch, @NonNull FrameLayout layoutContent,
      @NonNull RoundConstraintLayout layoutGameSearch, @NonNull ConstraintLayout layoutTitle,
      @NonNull RoundTextView tvSearch) {
    this.rootView = rootView;
    this.etGameSearch = etGameSearch;
    this.ivClose = ivClose;
    this.ivGameSearch = ivGameSearch;
    this.layoutContent = layoutContent;
    this.layoutGameSearch = layoutGameSearch;
    this.layoutTitle = layoutTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no container layout params, so layout_ attributes on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; the explicit
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSearchResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.etGameSearch;
      // The assignment casts the generic result, so a different view class under this id throws
      // ClassCastException.
      AppCompatEditText etGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGameSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGameSearch;
      AppCompatImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutGameSearch;
      RoundConstraintLayout layoutGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityPostSearchResultBinding((ConstraintLayout) rootView, etGameSearch,
          ivClose, ivGameSearch, layoutContent, layoutGameSearch, layoutTitle, tvSearch);
    }
    // With every view present except layoutContent, the fourth lookup breaks with id equal to
    // R.id.layoutContent. The message names it, and the last three ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
