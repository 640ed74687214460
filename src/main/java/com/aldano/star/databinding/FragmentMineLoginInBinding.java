/*
 * Binds the views of the fragment_mine_login_in layout to typed, final fields so callers reach
 * them without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hands the new root to bind, or calls bind directly on a view already
 * inflated from that layout. bind looks up each required child by resource id in a fixed order. It
 * stops at the first one that is absent and throws a NullPointerException naming it; otherwise it
 * passes every view to the private constructor. Two included sub-layouts are wrapped in their own
 * binding objects, and the root SmartRefreshLayout is exposed both through getRoot and through the
 * smartRefresh field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineLoginInBinding implements ViewBinding {
  /**
   * Holds the same SmartRefreshLayout instance as smartRefresh, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RoundConstraintLayout clMineGame;

  /**
   * A CoordinatorLayout found by id beneath the root, not the root itself; the root here is the
   * SmartRefreshLayout.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGameDetail;

  @NonNull
  public final AppCompatImageView ivMineCopyId;

  @NonNull
  public final AppCompatImageView ivOfficial;

  /**
   * Not a raw view but the binding built over the included layout's root view, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final IncludeMineCountBinding layoutMineCount;

  @NonNull
  public final IncludeMineFunctionEnterBinding layoutMineFunctionEnter;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvGameDetail;

  @NonNull
  public final AppCompatTextView tvJoinDay;

  @NonNull
  public final AppCompatTextView tvMineGame;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNoGameRoleHint;

  @NonNull
  public final AppCompatTextView tvOfficialInfo;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final View viewInfoMargin;

  @NonNull
  public final View viewMarginTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on and, being final, is never reassigned.
   */
  private FragmentMineLoginInBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundConstraintLayout clMineGame,
      @NonNull CoordinatorLayout clRoot, @NonNull ConstraintLayout clUserInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivGameDetail, @NonNull AppCompatImageView ivMineCopyId,
      @NonNull AppCompatImageView ivOfficial, @NonNull IncludeMineCountBinding layoutMineCount,
      @NonNull IncludeMineFunctionEnterBinding layoutMineFunctionEnter,
      @NonNull RecyclerView rvGameList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SlidingTabLayout tabLayout, @NonNull AppCompatTextView tvGameDetail,
      @NonNull AppCompatTextView tvJoinDay, @NonNull AppCompatTextView tvMineGame,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNoGameRoleHint,
      @NonNull AppCompatTextView tvOfficialInfo, @NonNull AppCompatTextView tvSignature,
      @NonNull View viewInfoMargin, @NonNull View viewMarginTop, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clMineGame = clMineGame;
    this.clRoot = clRoot;
    this.clUserInfo = clUserInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAvatar = ivAvatar;
    this.ivGameDetail = ivGameDetail;
    this.ivMineCopyId = ivMineCopyId;
    this.ivOfficial = ivOfficial;
    this.layoutMineCount = layoutMineCount;
    this.layoutMineFunctionEnter = layoutMineFunctionEnter;
    this.rvGameList = rvGameList;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.tvGameDetail = tvGameDetail;
    this.tvJoinDay = tvJoinDay;
    this.tvMineGame = tvMineGame;
    this.tvNickname = tvNickname;
    this.tvNoGameRoleHint = tvNoGameRoleHint;
    this.tvOfficialInfo = tvOfficialInfo;
    this.tvSignature = tvSignature;
    this.viewInfoMargin = viewInfoMargin;
    this.viewMarginTop = viewMarginTop;
    this.viewPager = viewPager;
  }

  /**
   * Returns the top-level SmartRefreshLayout, the same object as smartRefresh, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineLoginInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it, while attaching is
   * left to the explicit addView below.
   */
  @NonNull
  public static FragmentMineLoginInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the new
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_mine_login_in, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required id is absent, and ClassCastException if rootView
   * is not a SmartRefreshLayout or a found view's class does not match its variable.
   */
  @NonNull
  public static FragmentMineLoginInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw with id still set to the view that was missing; when several are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches beneath the root rather than the root itself, and returns null
      // when no view carries the id.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clMineGame;
      RoundConstraintLayout clMineGame = ViewBindings.findChildViewById(rootView, id);
      if (clMineGame == null) {
        break missingId;
      }

      id = R.id.clRoot;
      CoordinatorLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameDetail;
      AppCompatImageView ivGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDetail == null) {
        break missingId;
      }

      id = R.id.ivMineCopyId;
      AppCompatImageView ivMineCopyId = ViewBindings.findChildViewById(rootView, id);
      if (ivMineCopyId == null) {
        break missingId;
      }

      id = R.id.ivOfficial;
      AppCompatImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.layoutMineCount;
      View layoutMineCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineCount == null) {
        break missingId;
      }
      // The nested binding is built only after its view is known to exist, so a missing include is
      // reported under the layoutMineCount id.
      IncludeMineCountBinding binding_layoutMineCount = IncludeMineCountBinding.bind(layoutMineCount);

      id = R.id.layoutMineFunctionEnter;
      View layoutMineFunctionEnter = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineFunctionEnter == null) {
        break missingId;
      }
      IncludeMineFunctionEnterBinding binding_layoutMineFunctionEnter = IncludeMineFunctionEnterBinding.bind(layoutMineFunctionEnter);

      id = R.id.rvGameList;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      // findChildViewById only searches the root's children, so the root is taken by a cast rather
      // than a lookup; a root of another class fails here with ClassCastException, after the
      // earlier lookups have already run.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvGameDetail;
      AppCompatTextView tvGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetail == null) {
        break missingId;
      }

      id = R.id.tvJoinDay;
      AppCompatTextView tvJoinDay = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDay == null) {
        break missingId;
      }

      id = R.id.tvMineGame;
      AppCompatTextView tvMineGame = ViewBindings.findChildViewById(rootView, id);
      if (tvMineGame == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNoGameRoleHint;
      AppCompatTextView tvNoGameRoleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGameRoleHint == null) {
        break missingId;
      }

      id = R.id.tvOfficialInfo;
      AppCompatTextView tvOfficialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialInfo == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      AppCompatTextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.viewInfoMargin;
      View viewInfoMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoMargin == null) {
        break missingId;
      }

      id = R.id.viewMarginTop;
      View viewMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginTop == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root is cast once more for the private
      // rootView field.
      return new FragmentMineLoginInBinding((SmartRefreshLayout) rootView, appbarLayout,
          clMineGame, clRoot, clUserInfo, collapsingToolbarLayout, ivAvatar, ivGameDetail,
          ivMineCopyId, ivOfficial, binding_layoutMineCount, binding_layoutMineFunctionEnter,
          rvGameList, smartRefresh, tabLayout, tvGameDetail, tvJoinDay, tvMineGame, tvNickname,
          tvNoGameRoleHint, tvOfficialInfo, tvSignature, viewInfoMargin, viewMarginTop, viewPager);
    }
    // getResourceName turns the int back into a full name of the form package:type/entry, so a
    // missing nickname view yields a message ending in :id/tvNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
