/*
 * Holds direct references to every view with an ID in the activity_user_home layout, so callers
 * can reach them without repeated lookups. A caller gets an instance either by inflating the
 * layout through one of the inflate overloads or by handing an already inflated root to bind. Both
 * routes end in bind, which resolves each ID under the root and passes the results to the private
 * constructor. All references are final and set once, and the nested count section is wrapped in
 * its own IncludeMineCountBinding. Binding fails with a NullPointerException naming the first ID
 * that cannot be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances cannot change after construction, and bind is the only way to create one because the
 * constructor is private.
 */
public final class ActivityUserHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBarAvatar;

  @NonNull
  public final AppCompatImageView ivBarShare;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMineCopyId;

  @NonNull
  public final AppCompatImageView ivOfficial;

  /**
   * Holds the binding of the included count section rather than a view; it is built from the view
   * found under the layoutMineCount ID, so that section's own children are reached through this
   * object.
   */
  @NonNull
  public final IncludeMineCountBinding layoutMineCount;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final View topBarBg;

  @NonNull
  public final AppCompatTextView tvBarNickname;

  @NonNull
  public final RoundTextView tvFollowStatus;

  @NonNull
  public final AppCompatTextView tvJoinDay;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvOfficialInfo;

  @NonNull
  public final AppCompatTextView tvSignature;

  @NonNull
  public final View viewInfoMargin;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores the views bind has already resolved and performs no checks of its own, so it relies on
   * bind to pass every argument non-null.
   */
  private ActivityUserHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout clRoot,
      @NonNull ConstraintLayout clUserInfo, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivBarAvatar,
      @NonNull AppCompatImageView ivBarShare, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivMineCopyId, @NonNull AppCompatImageView ivOfficial,
      @NonNull IncludeMineCountBinding layoutMineCount,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SlidingTabLayout tabLayout, @NonNull View topBarBg,
      @NonNull AppCompatTextView tvBarNickname, @NonNull RoundTextView tvFollowStatus,
      @NonNull AppCompatTextView tvJoinDay, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvOfficialInfo, @NonNull AppCompatTextView tvSignature,
      @NonNull View viewInfoMargin, @NonNull ViewPager viewPager, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clRoot = clRoot;
    this.clUserInfo = clUserInfo;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBarAvatar = ivBarAvatar;
    this.ivBarShare = ivBarShare;
    this.ivClose = ivClose;
    this.ivMineCopyId = ivMineCopyId;
    this.ivOfficial = ivOfficial;
    this.layoutMineCount = layoutMineCount;
    this.layoutTitleContent = layoutTitleContent;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.topBarBg = topBarBg;
    this.tvBarNickname = tvBarNickname;
    this.tvFollowStatus = tvFollowStatus;
    this.tvJoinDay = tvJoinDay;
    this.tvNickname = tvNickname;
    this.tvOfficialInfo = tvOfficialInfo;
    this.tvSignature = tvSignature;
    this.viewInfoMargin = viewInfoMargin;
    this.viewPager = viewPager;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same layout root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while a non-null parent is still used to build the root's layout params. When
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, an attached root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves the
    // block with id still holding the missing view's ID. The checks run in field order and stop at
    // the first miss, so only one absent ID is reported even if several are missing.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches the views below rootView, not rootView itself. Assigning the
      // result to a typed local casts it, so a view with the right ID but a different class fails
      // with ClassCastException instead of reaching the null check.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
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

      id = R.id.ivBarAvatar;
      RoundedImageView ivBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBarAvatar == null) {
        break missingId;
      }

      id = R.id.ivBarShare;
      AppCompatImageView ivBarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBarShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // resolved by IncludeMineCountBinding.bind on the next line.
      View layoutMineCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineCount == null) {
        break missingId;
      }
      IncludeMineCountBinding binding_layoutMineCount = IncludeMineCountBinding.bind(layoutMineCount);

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBarBg;
      View topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.tvBarNickname;
      AppCompatTextView tvBarNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBarNickname == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      RoundTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvJoinDay;
      AppCompatTextView tvJoinDay = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDay == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // ConstraintLayout; a root of any other class throws ClassCastException even though all
      // children were found.
      return new ActivityUserHomeBinding((ConstraintLayout) rootView, appbarLayout, clRoot,
          clUserInfo, collapsingToolbarLayout, ivAvatar, ivBarAvatar, ivBarShare, ivClose,
          ivMineCopyId, ivOfficial, binding_layoutMineCount, layoutTitleContent, smartRefresh,
          tabLayout, topBarBg, tvBarNickname, tvFollowStatus, tvJoinDay, tvNickname,
          tvOfficialInfo, tvSignature, viewInfoMargin, viewPager, viewStatusBar);
    }
    // Worked case: if every view up to tvFollowStatus is found but tvJoinDay is absent, id holds
    // R.id.tvJoinDay here and the message ends with its full resource name in package:type/entry
    // form. getResourceName itself throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
