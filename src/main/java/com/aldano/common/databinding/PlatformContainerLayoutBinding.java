/*
 * Binds the platform_container_layout layout, a RelativeLayout holding add areas, two divider
 * views, a view pager and a navigation row, to typed fields. inflate creates the tree without
 * attaching it, attaches it to the parent only on request, and passes it to bind. bind resolves
 * six children by id in a fixed order and constructs the binding only after all of them are found.
 * Otherwise it throws with the resource name of the first id not found.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.NoSwipeViewPager;

import com.aldano.star.R;

public final class PlatformContainerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout addLayout;

  @NonNull
  public final LinearLayout addViewLayout;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final NoSwipeViewPager viewPager;

  @NonNull
  public final LinearLayout navigationLayout;

  public PlatformContainerLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout addLayout, @NonNull LinearLayout addViewLayout,
      @NonNull View horizontalLine, @NonNull View emptyLine, @NonNull NoSwipeViewPager viewPager,
      @NonNull LinearLayout navigationLayout) {
    this.root = root;
    this.addLayout = addLayout;
    this.addViewLayout = addViewLayout;
    this.horizontalLine = horizontalLine;
    this.emptyLine = emptyLine;
    this.viewPager = viewPager;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps none of its layout attributes and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind expects;
    // attaching to a parent is done separately.
    View root = inflater.inflate(R.layout.platform_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformContainerLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so its id can be reported.
    int id;
    // id tracks the lookup in progress, so breaking out reports exactly that child; once one
    // lookup fails, no later id is tried.
    missingId: {
      id = R.id.add_rl;
      RelativeLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_view_ll;
      LinearLayout addViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addViewLayout == null) {
        break missingId;
      }

      id = R.id.common_horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.empty_line;
      View emptyLine = ViewBindings.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      // If a view with this id has another type, it fails with ClassCastException rather than the
      // missing-id message.
      id = R.id.mViewPager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.navigation_ll;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root type.
      return new PlatformContainerLayoutBinding((RelativeLayout) rootView, addLayout, addViewLayout,
          horizontalLine, emptyLine, viewPager, navigationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
