/*
 * Gives typed references to the views in the activity_shop layout: app bar, banner, tabs, pager
 * and header controls. The one-argument inflate passes to the three-argument one, which inflates
 * the layout, adds it to a parent if asked, and calls bind. bind looks up nineteen child views by
 * id in a fixed order; refreshLayout is not looked up but taken from the root itself. Either every
 * view is found and an immutable binding is built, or bind throws naming the first id that failed.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public final class ActivityShopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as refreshLayout, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor. The non-null marks hold because bind only
   * reaches construction after every lookup returned a view.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final Banner bannerShop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed only as View, like viewBackground, so callers get just the base View methods without a
   * cast.
   */
  @NonNull
  public final View headerAssist;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShopCoin;

  @NonNull
  public final AppCompatImageView ivShopTask;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RoundConstraintLayout layoutRecord;

  @NonNull
  public final RoundConstraintLayout layoutShopTask;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  /**
   * Not found by id but taken from the root itself, so anything set on it applies to the whole
   * layout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvShopCoin;

  @NonNull
  public final AppCompatTextView tvShopRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind. The arguments are positional with repeated types:
   * four ConstraintLayout, three AppCompatImageView, three AppCompatTextView, two
   * RoundConstraintLayout and two View. Swapping two of the same type compiles but binds the wrong
   * views.
   */
  private ActivityShopBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CardView bannerLayout, @NonNull Banner bannerShop,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View headerAssist,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShopCoin,
      @NonNull AppCompatImageView ivShopTask, @NonNull ConstraintLayout layoutHeader,
      @NonNull RoundConstraintLayout layoutRecord, @NonNull RoundConstraintLayout layoutShopTask,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull ConstraintLayout refreshLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvShopCoin, @NonNull AppCompatTextView tvShopRecord,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewBackground, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerLayout = bannerLayout;
    this.bannerShop = bannerShop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerAssist = headerAssist;
    this.ivBack = ivBack;
    this.ivShopCoin = ivShopCoin;
    this.ivShopTask = ivShopTask;
    this.layoutHeader = layoutHeader;
    this.layoutRecord = layoutRecord;
    this.layoutShopTask = layoutShopTask;
    this.layoutTitleContent = layoutTitleContent;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvShopCoin = tvShopCoin;
    this.tvShopRecord = tvShopRecord;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The layout's top-level view. When inflate did not attach it, the caller must add it to the
    // hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater size the root with parent's layout
    // params while the add happens explicitly below.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the added view and getRoot are the same object.
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break skips the return and drops to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById returns null when nothing under rootView has this id. The first null
      // stops the search, so later ids are never checked.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      CardView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerShop;
      Banner bannerShop = ViewBindings.findChildViewById(rootView, id);
      if (bannerShop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerAssist;
      View headerAssist = ViewBindings.findChildViewById(rootView, id);
      if (headerAssist == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShopCoin;
      AppCompatImageView ivShopCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCoin == null) {
        break missingId;
      }

      id = R.id.ivShopTask;
      AppCompatImageView ivShopTask = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTask == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      RoundConstraintLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layoutShopTask;
      RoundConstraintLayout layoutShopTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopTask == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      // This step has no lookup, null check or id update. The cast runs partway through the
      // sequence, so a root of the wrong type throws ClassCastException here: twelve lookups have
      // passed, but tabLayout has not yet been checked.
      ConstraintLayout refreshLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvShopCoin;
      AppCompatTextView tvShopCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCoin == null) {
        break missingId;
      }

      id = R.id.tvShopRecord;
      AppCompatTextView tvShopRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvShopRecord == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Repeats the root cast already done for refreshLayout, so once that step succeeded this one
      // cannot fail.
      return new ActivityShopBinding((ConstraintLayout) rootView, appbarLayout, bannerLayout,
          bannerShop, collapsingToolbarLayout, headerAssist, ivBack, ivShopCoin, ivShopTask,
          layoutHeader, layoutRecord, layoutShopTask, layoutTitleContent, refreshLayout, tabLayout,
          toolbar, tvShopCoin, tvShopRecord, tvTitle, viewBackground, viewPager);
    }
    // For example, if viewPager were absent, id would hold R.id.viewPager and the message would
    // end with id/viewPager. refreshLayout can never be the name reported, since its step never
    // sets id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure points at the layout entry
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
