/*
 * Wraps the inflated member shop layout in one object whose final fields hold typed references to
 * its views, so callers read fields instead of repeating id lookups. Both inflate overloads end in
 * bind, and bind can also be handed a root that was inflated elsewhere. bind finds every required
 * view under the root in a fixed order and builds the binding only after all of them are found.
 * The first absent view stops it with an exception naming that view's resource. The instance keeps
 * no other state, and its fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;

public final class ActivityMemberShopBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, because bind passes the cast root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View headerAssist;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivMemberShopActive;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMyOrder;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMemberShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull View headerAssist, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivMemberShopActive, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull ConstraintLayout refreshLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvMyOrder, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBackground, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerAssist = headerAssist;
    this.ivBack = ivBack;
    this.ivMemberShopActive = ivMemberShopActive;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContent = layoutTitleContent;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvMyOrder = tvMyOrder;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMemberShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When asked to attach, inflate returns the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_member_shop, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. It must be a ConstraintLayout and contain every id
   * searched for below.
   */
  @NonNull
  public static ActivityMemberShopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves this labelled block, id still
    // names the view that was missing, and the message below uses it.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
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

      id = R.id.ivMemberShopActive;
      RoundedImageView ivMemberShopActive = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberShopActive == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root of another type therefore fails with
      // ClassCastException only after the seven earlier views have been found.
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

      id = R.id.tvMyOrder;
      AppCompatTextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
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

      // Reached only when all thirteen lookups returned non-null. The root appears twice in the
      // arguments, once as rootView and once as refreshLayout.
      return new ActivityMemberShopBinding((ConstraintLayout) rootView, appbarLayout,
          collapsingToolbarLayout, headerAssist, ivBack, ivMemberShopActive, layoutHeader,
          layoutTitleContent, refreshLayout, tabLayout, toolbar, tvMyOrder, tvTitle, viewBackground,
          viewPager);
    }
    // Example: if toolbar is absent, the lookups from appbarLayout through tabLayout succeed. The
    // break leaves id at R.id.toolbar, and the exception text ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
