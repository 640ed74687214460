/*
 * Holds typed references to the views of the fragment_game layout, whose root is a
 * SmartRefreshLayout, so callers can reach them without their own id lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required child by id
 * in a fixed order and hands them all to the private constructor. The first child that is not
 * found stops binding and raises a NullPointerException naming that id, so a binding is never
 * built with a null field. Every reference is final and set once at construction.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.aldano.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public final class FragmentGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object in refreshSmart as well.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RoundLinearLayout clGameContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RoundLinesIndicator homeBannerIndicator;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final LinearLayoutCompat layoutHeader;

  @NonNull
  public final LinearLayoutCompat llBannerContent;

  /**
   * Same instance as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final RecyclerView rvGameContent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGameContentTitle;

  @NonNull
  public final RoundTextView tvGameMore;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is
   * non-null.
   */
  private FragmentGameBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundLinearLayout clGameContent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ErrorView errorView,
      @NonNull Banner homeBanner, @NonNull RoundLinesIndicator homeBannerIndicator,
      @NonNull AppCompatImageView ivArrowDown, @NonNull LinearLayoutCompat layoutHeader,
      @NonNull LinearLayoutCompat llBannerContent, @NonNull SmartRefreshLayout refreshSmart,
      @NonNull RecyclerView rvGameContent, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvGameContentTitle,
      @NonNull RoundTextView tvGameMore, @NonNull AppCompatTextView tvSort,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clGameContent = clGameContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorView = errorView;
    this.homeBanner = homeBanner;
    this.homeBannerIndicator = homeBannerIndicator;
    this.ivArrowDown = ivArrowDown;
    this.layoutHeader = layoutHeader;
    this.llBannerContent = llBannerContent;
    this.refreshSmart = refreshSmart;
    this.rvGameContent = rvGameContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGameContentTitle = tvGameContentTitle;
    this.tvGameMore = tvGameMore;
    this.tvSort = tvSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the SmartRefreshLayout root, a narrower type than the View the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout root rather than parent; attaching is then done explicitly
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block, and a full pass returns from
    // inside it, so the code after the block runs only after a failed lookup.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clGameContent;
      RoundLinearLayout clGameContent = ViewBindings.findChildViewById(rootView, id);
      if (clGameContent == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.homeBannerIndicator;
      RoundLinesIndicator homeBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerIndicator == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayoutCompat layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llBannerContent;
      LinearLayoutCompat llBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContent == null) {
        break missingId;
      }

      // The root itself serves as refreshSmart; if rootView is not a SmartRefreshLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshSmart = (SmartRefreshLayout) rootView;

      id = R.id.rvGameContent;
      RecyclerView rvGameContent = ViewBindings.findChildViewById(rootView, id);
      if (rvGameContent == null) {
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

      id = R.id.tvGameContentTitle;
      AppCompatTextView tvGameContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameContentTitle == null) {
        break missingId;
      }

      id = R.id.tvGameMore;
      RoundTextView tvGameMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMore == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppCompatTextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentGameBinding((SmartRefreshLayout) rootView, appbarLayout, clGameContent,
          collapsingToolbarLayout, errorView, homeBanner, homeBannerIndicator, ivArrowDown,
          layoutHeader, llBannerContent, refreshSmart, rvGameContent, tabLayout, toolbar,
          tvGameContentTitle, tvGameMore, tvSort, viewPager);
    }
    // getResourceName gives the package-qualified name, so a missing tabLayout produces a message
    // ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
