/*
 * Gives typed access to the tab strip and gift pager in the activity_my_gift_type layout. inflate
 * builds the tree, and bind finds tabLayout and then viewPagerGift by id and wraps them with the
 * ConstraintLayout root. If an id cannot be found, bind throws with the resource name of the first
 * one missing.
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

public final class ActivityMyGiftTypeBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, since bind casts the root to that type when
   * building.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerGift;

  private ActivityMyGiftTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPagerGift) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPagerGift = viewPagerGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's root and not parent.
    // Adding it to parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_gift_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGiftTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      // A view with this id that is not a SlidingTabLayout throws ClassCastException at this
      // assignment.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerGift;
      ViewPager viewPagerGift = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGift == null) {
        break missingId;
      }

      return new ActivityMyGiftTypeBinding((ConstraintLayout) rootView, tabLayout, viewPagerGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
