/*
 * Binds the drawer-based main layout: the root DrawerLayout, a bottom navigation bar found by ID,
 * and an included side layout wrapped in its own binding. bind checks the two looked-up views,
 * throws with the name of a missing one, and otherwise builds the binding.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.bottomNavigation.view.BottomNavigation;
import com.aldano.star.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigation bottomNavigationBar;

  @NonNull
  public final DrawerLayout drawerLayoutMain;

  /**
   * Wraps the included side layout; its views are reached through this nested binding rather than
   * as fields of this class.
   */
  @NonNull
  public final IncludeMineSideBinding layoutSide;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigation bottomNavigationBar, @NonNull DrawerLayout drawerLayoutMain,
      @NonNull IncludeMineSideBinding layoutSide) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.drawerLayoutMain = drawerLayoutMain;
    this.layoutSide = layoutSide;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      BottomNavigation bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      // Not looked up: the root itself is this view, so drawerLayoutMain and rootView hold the
      // same object, and a root of another type fails here with ClassCastException.
      DrawerLayout drawerLayoutMain = (DrawerLayout) rootView;

      id = R.id.layoutSide;
      // Found as a plain View because the included layout's own binding, not this class, resolves
      // the views inside it.
      View layoutSide = ViewBindings.findChildViewById(rootView, id);
      if (layoutSide == null) {
        break missingId;
      }
      // A failure inside this nested bind is not caught here and reaches the caller without
      // passing through this method's missing-ID path.
      IncludeMineSideBinding binding_layoutSide = IncludeMineSideBinding.bind(layoutSide);

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigationBar, drawerLayoutMain,
          binding_layoutSide);
    }
    // Only bottomNavigationBar or layoutSide can be reported here, since drawerLayoutMain is taken
    // from the root without a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
