/*
 * Connects the task screen layout to typed view fields. inflate turns R.layout.activity_task into
 * a view tree and hands its root to bind. bind finds twelve id'd views, among them a toolbar, a
 * SlidingTabLayout and a ViewPager, and only then builds an instance. A failed lookup ends bind
 * with an exception naming the first absent id, so a partial binding is never returned.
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

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;
import com.aldano.tablayout.SlidingTabLayout;

/**
 * Holds the views of the activity_task layout that carry ids, under a ConstraintLayout root. All
 * fields are non-null, because bind builds an instance only after every lookup has succeeded.
 */
public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View headerAssist;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTaskCoin;

  @NonNull
  public final AppCompatImageView ivTaskHelp;

  @NonNull
  public final ConstraintLayout layoutCoin;

  @NonNull
  public final RoundConstraintLayout layoutExchanged;

  @NonNull
  public final RoundConstraintLayout layoutRecord;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTaskCoin;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerAssist,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivTaskCoin,
      @NonNull AppCompatImageView ivTaskHelp,
      @NonNull ConstraintLayout layoutCoin,
      @NonNull RoundConstraintLayout layoutExchanged,
      @NonNull RoundConstraintLayout layoutRecord,
      @NonNull ConstraintLayout layoutTitleContent,
      @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTaskCoin,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerAssist = headerAssist;
    this.ivBack = ivBack;
    this.ivTaskCoin = ivTaskCoin;
    this.ivTaskHelp = ivTaskHelp;
    this.layoutCoin = layoutCoin;
    this.layoutExchanged = layoutExchanged;
    this.layoutRecord = layoutRecord;
    this.layoutTitleContent = layoutTitleContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTaskCoin = tvTaskCoin;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the new root, so attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below can name the id that failed.
    int id;
    // Each null lookup breaks out of this block; only after all twelve lookups succeed does the
    // return inside it run.
    missingId: {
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

      id = R.id.ivTaskCoin;
      AppCompatImageView ivTaskCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCoin == null) {
        break missingId;
      }

      id = R.id.ivTaskHelp;
      AppCompatImageView ivTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskHelp == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      ConstraintLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutExchanged;
      RoundConstraintLayout layoutExchanged = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchanged == null) {
        break missingId;
      }

      id = R.id.layoutRecord;
      RoundConstraintLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // If the layout lost both tabLayout and viewPager, this check breaks first, so the message
      // names tabLayout and viewPager is never looked up.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTaskCoin;
      AppCompatTextView tvTaskCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoin == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException before
      // any binding exists.
      return new ActivityTaskBinding((ConstraintLayout) rootView, headerAssist, ivBack, ivTaskCoin, ivTaskHelp, layoutCoin, layoutExchanged, layoutRecord, layoutTitleContent, tabLayout, toolbar, tvTaskCoin, viewPager);
    }
    // Converts the int id to its name, such as package:id/toolbar, because the raw number tells a
    // reader nothing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops any required view fails here rather than producing a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
