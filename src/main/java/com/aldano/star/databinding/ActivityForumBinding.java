/*
 * Collects typed references to the views of the activity_forum layout, such as an app bar with a
 * collapsing toolbar, a refresh container, tabs and a pager, so that screen code reads fields
 * instead of searching by id. Creation always goes through bind: the two inflate methods build the
 * view tree and hand its root over. bind then checks thirty-three required views in a fixed order
 * before calling the private constructor. Once built, the object never changes: its fields are
 * final, and getRoot returns the root passed to bind.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.aldano.star.widget.TreeIndicator;
import com.aldano.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityForumBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, so the ViewBinding contract is the single way to
   * reach the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields hold the views found by bind, and none can be null, because any lookup
   * failure stops construction with an exception.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageView btPublish;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * headerAssist, viewBackground and viewHeaderBottomGuide are typed as plain View, so bind
   * accepts a view of any class that carries these ids.
   */
  @NonNull
  public final View headerAssist;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGameDownload;

  @NonNull
  public final AppCompatImageView ivGameSearch;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RoundedImageView ivToolbarLogo;

  @NonNull
  public final RoundConstraintLayout layoutGameSearch;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RoundConstraintLayout layoutHeaderBottom;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TreeIndicator treeIndicator;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvGameSearch;

  @NonNull
  public final RoundTextView tvGoToGroupChat;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewHeaderBottomGuide;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, which is what guarantees every argument was checked for null. The
   * argument order must match the call at the end of bind exactly, because many parameters share a
   * type (eight are AppCompatImageView), and a swapped pair would still compile.
   */
  private ActivityForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull AppCompatImageView btPublish,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ErrorView errorView,
      @NonNull View headerAssist, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGameDownload,
      @NonNull AppCompatImageView ivGameSearch, @NonNull AppCompatImageView ivHeaderBackground,
      @NonNull RoundedImageView ivLogo, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSearch, @NonNull RoundedImageView ivToolbarLogo,
      @NonNull RoundConstraintLayout layoutGameSearch, @NonNull ConstraintLayout layoutHeader,
      @NonNull RoundConstraintLayout layoutHeaderBottom,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshSmart, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TreeIndicator treeIndicator,
      @NonNull RoundTextView tvFollow, @NonNull AppCompatTextView tvGameSearch,
      @NonNull RoundTextView tvGoToGroupChat, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSort,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBackground,
      @NonNull View viewHeaderBottomGuide, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btPublish = btPublish;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorView = errorView;
    this.headerAssist = headerAssist;
    this.ivArrowDown = ivArrowDown;
    this.ivBack = ivBack;
    this.ivGameDownload = ivGameDownload;
    this.ivGameSearch = ivGameSearch;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.ivToolbarLogo = ivToolbarLogo;
    this.layoutGameSearch = layoutGameSearch;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderBottom = layoutHeaderBottom;
    this.layoutTitleContent = layoutTitleContent;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.treeIndicator = treeIndicator;
    this.tvFollow = tvFollow;
    this.tvGameSearch = tvGameSearch;
    this.tvGoToGroupChat = tvGoToGroupChat;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewHeaderBottomGuide = viewHeaderBottomGuide;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to pass to setContentView or
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent, so the root receives no container-specific
   * layout params.
   */
  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params suited to it, while passing false
    // keeps the return value as the layout's root. With true, inflate would return the parent, and
    // bind would then be handed the parent instead of this layout.
    View root = inflater.inflate(R.layout.activity_forum, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing view. If the given root is not a
   * ConstraintLayout, the cast in the final return throws ClassCastException instead, and that
   * check happens only after all lookups have passed.
   */
  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error code below, and because id
    // is assigned before each search, it still holds the failing id after the jump.
    missingId: {
      id = R.id.appbarLayout;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class raises ClassCastException here rather than the missing-view error.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btPublish;
      AppCompatImageView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // Lookups search below rootView at any depth, so views nested inside the app bar and
      // collapsing toolbar are found the same way as direct children.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerAssist;
      View headerAssist = ViewBindings.findChildViewById(rootView, id);
      if (headerAssist == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGameDownload;
      AppCompatImageView ivGameDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDownload == null) {
        break missingId;
      }

      id = R.id.ivGameSearch;
      AppCompatImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.ivHeaderBackground;
      AppCompatImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivToolbarLogo;
      RoundedImageView ivToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarLogo == null) {
        break missingId;
      }

      id = R.id.layoutGameSearch;
      RoundConstraintLayout layoutGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutHeaderBottom;
      RoundConstraintLayout layoutHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderBottom == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshSmart;
      // Like every lookup here, a null result skips all later checks, so only one missing id is
      // reported even when several views are absent.
      SmartRefreshLayout refreshSmart = ViewBindings.findChildViewById(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treeIndicator;
      TreeIndicator treeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (treeIndicator == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      RoundTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvGameSearch;
      AppCompatTextView tvGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGameSearch == null) {
        break missingId;
      }

      id = R.id.tvGoToGroupChat;
      RoundTextView tvGoToGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToGroupChat == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewHeaderBottomGuide;
      View viewHeaderBottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottomGuide == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirty-three checks pass. As a worked case, if toolbar alone were
      // absent, control would break out at its check, skip this constructor call, and build the
      // message from R.id.toolbar.
      return new ActivityForumBinding((ConstraintLayout) rootView, appbarLayout, btPublish,
          collapsingToolbarLayout, errorView, headerAssist, ivArrowDown, ivBack, ivGameDownload,
          ivGameSearch, ivHeaderBackground, ivLogo, ivMore, ivSearch, ivToolbarLogo,
          layoutGameSearch, layoutHeader, layoutHeaderBottom, layoutTitleContent, recyclerView,
          refreshSmart, tabLayout, toolbar, treeIndicator, tvFollow, tvGameSearch, tvGoToGroupChat,
          tvInfo, tvName, tvSort, tvTitle, viewBackground, viewHeaderBottomGuide, viewPager);
    }
    // The numeric id is turned into its full resource name in the form package:id/entry, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for missing views, so a caller either gets a fully populated
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
