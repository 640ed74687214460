/*
 * Gives typed access to the twenty id-bearing views of the activity_topic layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order, stops at the first one missing and throws with that id's
 * resource name. Only when all twenty lookups succeed are the views handed to the private
 * constructor. So every public field is set once, is non-null and never changes, and the object
 * holds no other state.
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
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.aldano.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding always refers to the views it was built with.
 */
public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in alphabetical order of their ids, the same order used by the constructor
   * parameters and by the lookups in bind.
   */
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RoundTextView btPublish;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as a plain View, as is viewBackground, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View headerAssist;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeaderBackground;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvToolbarFollow;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field order. Several share a type, such as ivBack and
   * ivHeaderBackground, or tvFollow and tvToolbarFollow. Swapping two of these would still compile
   * but store the wrong views, so this list and the call in bind must stay in step.
   */
  private ActivityTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundTextView btPublish,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ErrorView errorView,
      @NonNull View headerAssist, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeaderBackground, @NonNull RoundedImageView ivLogo,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutTitleContent,
      @NonNull SmartRefreshLayout refreshSmart, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull RoundTextView tvFollow, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundTextView tvToolbarFollow, @NonNull View viewBackground,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btPublish = btPublish;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.errorView = errorView;
    this.headerAssist = headerAssist;
    this.ivBack = ivBack;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivLogo = ivLogo;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContent = layoutTitleContent;
    this.refreshSmart = refreshSmart;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFollow = tvFollow;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvToolbarFollow = tvToolbarFollow;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the root itself.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run alphabetically by id. If both tvName and tvTitle were absent, the exception
      // would name tvName, because it is checked first and the block is left at once.
      id = R.id.appbarLayout;
      // findChildViewById searches the root's children and their descendants, so an id set only on
      // the root itself is not matched.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btPublish;
      RoundTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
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

      id = R.id.refreshSmart;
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

      id = R.id.tvFollow;
      RoundTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarFollow;
      RoundTextView tvToolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarFollow == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityTopicBinding((ConstraintLayout) rootView, appbarLayout, btPublish,
          collapsingToolbarLayout, errorView, headerAssist, ivBack, ivHeaderBackground, ivLogo,
          layoutHeader, layoutTitleContent, refreshSmart, tabLayout, toolbar, tvFollow, tvInfo,
          tvName, tvTitle, tvToolbarFollow, viewBackground, viewPager);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
