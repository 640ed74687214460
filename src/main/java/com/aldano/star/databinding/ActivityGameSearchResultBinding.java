/*
 * Gives typed access to the views of R.layout.activity_game_search_result: a search field with its
 * search and close icons inside a rounded container, a title container, a search text button, a
 * tab strip and a ViewPager. Either inflate method turns the layout into views and passes the root
 * to bind. bind finds each of the eight children by id in a fixed order and returns a holder only
 * when all of them exist. Every public field is therefore non-null once an instance exists.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;

public final class ActivityGameSearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etGameSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGameSearch;

  @NonNull
  public final RoundConstraintLayout layoutGameSearch;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGameSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etGameSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGameSearch, @NonNull RoundConstraintLayout layoutGameSearch,
      @NonNull ConstraintLayout layoutTitle, @NonNull SlidingTabLayout tabLayout,
      @NonNull RoundTextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etGameSearch = etGameSearch;
    this.ivClose = ivClose;
    this.ivGameSearch = ivGameSearch;
    this.layoutGameSearch = layoutGameSearch;
    this.layoutTitle = layoutTitle;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, but parent still supplies the layout params. The
    // returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_game_search_result, parent, false);
    // A true flag with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing view in this order ends the search. Later ids are not looked up, so only
      // one missing id is ever reported.
      id = R.id.etGameSearch;
      AppCompatEditText etGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGameSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGameSearch;
      AppCompatImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.layoutGameSearch;
      RoundConstraintLayout layoutGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGameSearchResultBinding((ConstraintLayout) rootView, etGameSearch, ivClose,
          ivGameSearch, layoutGameSearch, layoutTitle, tabLayout, tvSearch, viewPager);
    }
    // Example: if etGameSearch through tabLayout are found but tvSearch is not, id is
    // R.id.tvSearch at the break. The message then ends with its resource name, and viewPager is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
