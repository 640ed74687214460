/*
 * Wraps the views of the include_mine_side layout: a ConstraintLayout root whose children include
 * a RoundedImageView, an inner ConstraintLayout, two RecyclerViews, several text views and plain
 * views. inflate builds the tree and delegates to bind. bind resolves twelve child ids one after
 * another and either throws naming the first absent id or returns an instance holding every view.
 * The instance is only a holder. It sets no adapters, text or listeners, so the caller does all of
 * that through the public fields after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class IncludeMineSideBinding implements ViewBinding {
  /**
   * Reached through getRoot. Unlike layoutSideHeader, it is not among the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSideAvatar;

  @NonNull
  public final AppCompatImageView ivSideLoginOut;

  @NonNull
  public final ConstraintLayout layoutSideHeader;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvSideFirst;

  @NonNull
  public final RecyclerView rvSideSecond;

  @NonNull
  public final AppCompatTextView tvSideFans;

  @NonNull
  public final AppCompatTextView tvSideFollow;

  @NonNull
  public final AppCompatTextView tvSideLoginOut;

  @NonNull
  public final AppCompatTextView tvSideNickname;

  @NonNull
  public final View viewSideStatusBar;

  /**
   * Only bind calls this, after each of the twelve views has been found non-null.
   */
  private IncludeMineSideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSideAvatar, @NonNull AppCompatImageView ivSideLoginOut,
      @NonNull ConstraintLayout layoutSideHeader, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView rvSideFirst, @NonNull RecyclerView rvSideSecond,
      @NonNull AppCompatTextView tvSideFans, @NonNull AppCompatTextView tvSideFollow,
      @NonNull AppCompatTextView tvSideLoginOut, @NonNull AppCompatTextView tvSideNickname,
      @NonNull View viewSideStatusBar) {
    this.rootView = rootView;
    this.ivSideAvatar = ivSideAvatar;
    this.ivSideLoginOut = ivSideLoginOut;
    this.layoutSideHeader = layoutSideHeader;
    this.line1 = line1;
    this.line2 = line2;
    this.rvSideFirst = rvSideFirst;
    this.rvSideSecond = rvSideSecond;
    this.tvSideFans = tvSideFans;
    this.tvSideFollow = tvSideFollow;
    this.tvSideLoginOut = tvSideLoginOut;
    this.tvSideNickname = tvSideNickname;
    this.viewSideStatusBar = viewSideStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root of this layout instead of parent.
    // Passing parent still lets the root's layout attributes be read against that container.
    View root = inflater.inflate(R.layout.include_mine_side, parent, false);
    // parent has to be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineSideBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it naming the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below. Only a full pass reaches
    // the return.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds no children, so this first lookup
      // fails and ivSideAvatar is the id reported.
      id = R.id.ivSideAvatar;
      RoundedImageView ivSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSideAvatar == null) {
        break missingId;
      }

      id = R.id.ivSideLoginOut;
      AppCompatImageView ivSideLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSideLoginOut == null) {
        break missingId;
      }

      // This ConstraintLayout is a child found by id, not the root, so a missing one is reported
      // like any other view.
      id = R.id.layoutSideHeader;
      ConstraintLayout layoutSideHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSideHeader == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rvSideFirst;
      // Both lists are returned as found. No adapter or layout manager is set on them here.
      RecyclerView rvSideFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvSideFirst == null) {
        break missingId;
      }

      id = R.id.rvSideSecond;
      RecyclerView rvSideSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvSideSecond == null) {
        break missingId;
      }

      id = R.id.tvSideFans;
      AppCompatTextView tvSideFans = ViewBindings.findChildViewById(rootView, id);
      if (tvSideFans == null) {
        break missingId;
      }

      id = R.id.tvSideFollow;
      AppCompatTextView tvSideFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvSideFollow == null) {
        break missingId;
      }

      id = R.id.tvSideLoginOut;
      AppCompatTextView tvSideLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSideLoginOut == null) {
        break missingId;
      }

      id = R.id.tvSideNickname;
      AppCompatTextView tvSideNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSideNickname == null) {
        break missingId;
      }

      id = R.id.viewSideStatusBar;
      View viewSideStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSideStatusBar == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is a ViewGroup but not
      // a ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new IncludeMineSideBinding((ConstraintLayout) rootView, ivSideAvatar, ivSideLoginOut,
          layoutSideHeader, line1, line2, rvSideFirst, rvSideSecond, tvSideFans, tvSideFollow,
          tvSideLoginOut, tvSideNickname, viewSideStatusBar);
    }
    // getResourceName gives the package-qualified name, for example a name of the form
    // package:id/tvSideNickname when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
