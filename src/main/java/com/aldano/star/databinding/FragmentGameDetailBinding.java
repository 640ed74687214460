/*
 * Holds typed references to the views of the fragment_game_detail layout, so callers reach them as
 * fields rather than through ID lookups. Either inflate overload creates the layout and hands its
 * root to bind, or a caller passes an already-inflated root straight to bind. bind looks up each
 * field's view by ID in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null view. If a lookup fails, bind throws instead
 * of returning and names the first missing ID.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundFrameLayout;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.main.game.detail.banner.GameBannerRecyclerView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so each
 * reference stays fixed for the life of the instance, though the views themselves can still be
 * changed.
 */
public final class FragmentGameDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot. bind casts it to ConstraintLayout, so
   * the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBottom1;

  @NonNull
  public final ConstraintLayout clBottom2;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ProgressBar downloadProgress1;

  @NonNull
  public final AppCompatImageView ivBottomHint;

  @NonNull
  public final AppCompatImageView ivGameDeveloper;

  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final RoundConstraintLayout layoutGameInfo;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RoundLinearLayout llBottomButtonDownload1;

  @NonNull
  public final RoundConstraintLayout llDownloadProgress1;

  @NonNull
  public final RecyclerView rvGameDetail;

  /**
   * Typed as GameBannerRecyclerView rather than RecyclerView, so the layout's view with this ID
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final GameBannerRecyclerView rvGameDetailBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RoundTextView tvBottomButton1;

  @NonNull
  public final RoundTextView tvBottomButton21;

  @NonNull
  public final RoundTextView tvBottomButton22;

  @NonNull
  public final DrawableCenterTextView tvBottomForum1;

  @NonNull
  public final DrawableCenterTextView tvBottomForum2;

  @NonNull
  public final TextView tvBottomGameSize1;

  @NonNull
  public final DrawableCenterTextView tvBottomGroup1;

  @NonNull
  public final DrawableCenterTextView tvBottomGroup2;

  @NonNull
  public final AppCompatTextView tvBottomHint2;

  @NonNull
  public final TextView tvDownloadProgress1;

  @NonNull
  public final AppCompatTextView tvGameDeveloper;

  @NonNull
  public final AppCompatTextView tvGameName;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies bind; only the narrower
   * field types restrict which classes the layout may use.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final RoundFrameLayout viewRoundBackground;

  @NonNull
  public final View viewTop;

  /**
   * Only stores views that bind has already checked and does no checks of its own, which is why it
   * is reached only from bind after every lookup returned non-null.
   */
  private FragmentGameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clBottom1, @NonNull ConstraintLayout clBottom2,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ProgressBar downloadProgress1, @NonNull AppCompatImageView ivBottomHint,
      @NonNull AppCompatImageView ivGameDeveloper, @NonNull RoundedImageView ivGameLogo,
      @NonNull RoundConstraintLayout layoutGameInfo, @NonNull ConstraintLayout layoutHeader,
      @NonNull RoundLinearLayout llBottomButtonDownload1,
      @NonNull RoundConstraintLayout llDownloadProgress1, @NonNull RecyclerView rvGameDetail,
      @NonNull GameBannerRecyclerView rvGameDetailBanner, @NonNull RecyclerView rvIndicator,
      @NonNull RoundTextView tvBottomButton1, @NonNull RoundTextView tvBottomButton21,
      @NonNull RoundTextView tvBottomButton22, @NonNull DrawableCenterTextView tvBottomForum1,
      @NonNull DrawableCenterTextView tvBottomForum2, @NonNull TextView tvBottomGameSize1,
      @NonNull DrawableCenterTextView tvBottomGroup1,
      @NonNull DrawableCenterTextView tvBottomGroup2, @NonNull AppCompatTextView tvBottomHint2,
      @NonNull TextView tvDownloadProgress1, @NonNull AppCompatTextView tvGameDeveloper,
      @NonNull AppCompatTextView tvGameName, @NonNull View viewBottom,
      @NonNull RoundFrameLayout viewRoundBackground, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBottom = clBottom;
    this.clBottom1 = clBottom1;
    this.clBottom2 = clBottom2;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.downloadProgress1 = downloadProgress1;
    this.ivBottomHint = ivBottomHint;
    this.ivGameDeveloper = ivGameDeveloper;
    this.ivGameLogo = ivGameLogo;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutHeader = layoutHeader;
    this.llBottomButtonDownload1 = llBottomButtonDownload1;
    this.llDownloadProgress1 = llDownloadProgress1;
    this.rvGameDetail = rvGameDetail;
    this.rvGameDetailBanner = rvGameDetailBanner;
    this.rvIndicator = rvIndicator;
    this.tvBottomButton1 = tvBottomButton1;
    this.tvBottomButton21 = tvBottomButton21;
    this.tvBottomButton22 = tvBottomButton22;
    this.tvBottomForum1 = tvBottomForum1;
    this.tvBottomForum2 = tvBottomForum2;
    this.tvBottomGameSize1 = tvBottomGameSize1;
    this.tvBottomGroup1 = tvBottomGroup1;
    this.tvBottomGroup2 = tvBottomGroup2;
    this.tvBottomHint2 = tvBottomHint2;
    this.tvDownloadProgress1 = tvDownloadProgress1;
    this.tvGameDeveloper = tvGameDeveloper;
    this.tvGameName = tvGameName;
    this.viewBottom = viewBottom;
    this.viewRoundBackground = viewRoundBackground;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. A non-null parent then
    // only supplies layout params for the root. Because attaching is done separately with addView,
    // the value kept is the layout's own root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_game_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the layout's IDs, not only one made by inflate. The
   * root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // id is written before every lookup, so when a check breaks out of this labeled block, id
    // still holds the ID that failed. The lookup order therefore decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type at the assignment, so a view of the wrong class throws
      // ClassCastException here rather than producing the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clBottom1;
      // Example: if appbarLayout and clBottom are found but no view carries clBottom1's ID, the
      // break leaves id equal to R.id.clBottom1. The two views already found are discarded and no
      // binding is built.
      ConstraintLayout clBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (clBottom1 == null) {
        break missingId;
      }

      id = R.id.clBottom2;
      ConstraintLayout clBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (clBottom2 == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.downloadProgress1;
      ProgressBar downloadProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress1 == null) {
        break missingId;
      }

      id = R.id.ivBottomHint;
      AppCompatImageView ivBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomHint == null) {
        break missingId;
      }

      id = R.id.ivGameDeveloper;
      AppCompatImageView ivGameDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDeveloper == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      RoundedImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.layoutGameInfo;
      RoundConstraintLayout layoutGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfo == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llBottomButtonDownload1;
      RoundLinearLayout llBottomButtonDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtonDownload1 == null) {
        break missingId;
      }

      id = R.id.llDownloadProgress1;
      RoundConstraintLayout llDownloadProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgress1 == null) {
        break missingId;
      }

      id = R.id.rvGameDetail;
      RecyclerView rvGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGameDetail == null) {
        break missingId;
      }

      id = R.id.rvGameDetailBanner;
      // As with every typed lookup here, a view with this ID that is a plain RecyclerView and not
      // GameBannerRecyclerView fails the cast at this assignment.
      GameBannerRecyclerView rvGameDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvGameDetailBanner == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tvBottomButton1;
      RoundTextView tvBottomButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton1 == null) {
        break missingId;
      }

      id = R.id.tvBottomButton21;
      RoundTextView tvBottomButton21 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton21 == null) {
        break missingId;
      }

      id = R.id.tvBottomButton22;
      RoundTextView tvBottomButton22 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomButton22 == null) {
        break missingId;
      }

      id = R.id.tvBottomForum1;
      DrawableCenterTextView tvBottomForum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomForum1 == null) {
        break missingId;
      }

      id = R.id.tvBottomForum2;
      DrawableCenterTextView tvBottomForum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomForum2 == null) {
        break missingId;
      }

      id = R.id.tvBottomGameSize1;
      TextView tvBottomGameSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGameSize1 == null) {
        break missingId;
      }

      id = R.id.tvBottomGroup1;
      DrawableCenterTextView tvBottomGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGroup1 == null) {
        break missingId;
      }

      id = R.id.tvBottomGroup2;
      DrawableCenterTextView tvBottomGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGroup2 == null) {
        break missingId;
      }

      id = R.id.tvBottomHint2;
      AppCompatTextView tvBottomHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint2 == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress1;
      TextView tvDownloadProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress1 == null) {
        break missingId;
      }

      id = R.id.tvGameDeveloper;
      AppCompatTextView tvGameDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDeveloper == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // Example: if every earlier lookup succeeded but nothing carries viewBottom's ID, id equals
      // R.id.viewBottom when the break runs, and the message names viewBottom.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewRoundBackground;
      RoundFrameLayout viewRoundBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBackground == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when each lookup above returned non-null. The cast is not checked earlier, so
      // a root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have run.
      return new FragmentGameDetailBinding((ConstraintLayout) rootView, appbarLayout, clBottom,
          clBottom1, clBottom2, collapsingToolbarLayout, downloadProgress1, ivBottomHint,
          ivGameDeveloper, ivGameLogo, layoutGameInfo, layoutHeader, llBottomButtonDownload1,
          llDownloadProgress1, rvGameDetail, rvGameDetailBanner, rvIndicator, tvBottomButton1,
          tvBottomButton21, tvBottomButton22, tvBottomForum1, tvBottomForum2, tvBottomGameSize1,
          tvBottomGroup1, tvBottomGroup2, tvBottomHint2, tvDownloadProgress1, tvGameDeveloper,
          tvGameName, viewBottom, viewRoundBackground, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
