/*
 * Inflates or wraps R.layout.activity_mine_coupon and keeps typed references to its
 * ConstraintLayout root, a SlidingTabLayout and a ViewPager. Both inflate overloads end in bind,
 * which calls the private constructor only after both views are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;

public final class ActivityMineCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerCoupon;

  private ActivityMineCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPagerCoupon) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerCoupon = viewPagerCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. addView attaches the root here, so the
   * binding always wraps the inflated layout, and parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run tabLayout first. If it is absent, id stays R.id.tabLayout and viewPagerCoupon
      // is never searched.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerCoupon;
      ViewPager viewPagerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCoupon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast happens only after both views are found.
      return new ActivityMineCouponBinding((ConstraintLayout) rootView, tabLayout, viewPagerCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
