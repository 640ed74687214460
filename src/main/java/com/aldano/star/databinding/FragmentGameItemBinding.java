/*
 * Binds the fragment_game_item layout, whose root is a CoordinatorLayout, to typed references for
 * its app bar, collapsing toolbar, scroll view, container, recycler view, toolbar, TreeIndicator
 * and a nested header binding. inflate builds the tree and hands its root to bind, which looks up
 * each child by ID in a fixed order. The headView child is not kept as a raw view;
 * HeaderHomeLayoutBinding.bind wraps it, so the header's banner and indicator are reached through
 * headView. Construction succeeds only when every lookup succeeds, including the nested ones.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.star.R;
import com.aldano.star.widget.TreeIndicator;

public final class FragmentGameItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView featureRootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Binding for the header rather than a bare view; its getRoot is the child found under
   * R.id.headView.
   */
  @NonNull
  public final HeaderHomeLayoutBinding headView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TreeIndicator treeIndicator;

  private FragmentGameItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView featureRootView, @NonNull FrameLayout flContainer,
      @NonNull HeaderHomeLayoutBinding headView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TreeIndicator treeIndicator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.featureRootView = featureRootView;
    this.flContainer = flContainer;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.treeIndicator = treeIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, for bind
    // to search. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_game_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order listed and reports only the first one missing. For example,
   * if both appbar and toolbar are absent, the message names appbar.
   */
  @NonNull
  public static FragmentGameItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.featureRootView;
      NestedScrollView featureRootView = ViewBindings.findChildViewById(rootView, id);
      if (featureRootView == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.headView;
      // Found as a plain View because HeaderHomeLayoutBinding.bind checks it, casting it to
      // ConstraintLayout and looking up its own children.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If the header lacks bannerHome or
      // indicator_banner, it throws naming that inner ID, even when recyclerView, toolbar or
      // treeIndicator are also absent.
      HeaderHomeLayoutBinding binding_headView = HeaderHomeLayoutBinding.bind(headView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treeIndicator;
      TreeIndicator treeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (treeIndicator == null) {
        break missingId;
      }

      // Reached only after all lookups and the nested bind succeeded; the root must be a
      // CoordinatorLayout for this cast.
      return new FragmentGameItemBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbarLayout, featureRootView, flContainer, binding_headView, recyclerView,
          toolbar, treeIndicator);
    }
    // Converts the numeric ID of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
