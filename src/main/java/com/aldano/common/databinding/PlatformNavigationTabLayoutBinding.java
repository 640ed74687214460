/*
 * Binds platform_navigation_tab_layout, a tab item rooted in a RelativeLayout, to fields for its
 * container, message count text, red dot, Lottie icon and label. inflate inflates the layout
 * unattached, adds it to the parent when asked, and passes it to bind. bind finds the five
 * children by ID in order and constructs the binding, or throws an exception naming the first ID
 * that is absent.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.aldano.star.R;

public final class PlatformNavigationTabLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by the resource ID ll, so the field name and the layout ID differ.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView msgPointTv;

  /**
   * Typed as a plain View, so a view of any class carrying the red_point ID satisfies bind.
   */
  @NonNull
  public final View redPoint;

  /**
   * Looked up by tab_icon_iv; as a LottieAnimationView it can play Lottie animations as well as
   * show a static image.
   */
  @NonNull
  public final LottieAnimationView tabIcon;

  @NonNull
  public final TextView tabText;

  public PlatformNavigationTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView msgPointTv, @NonNull View redPoint,
      @NonNull LottieAnimationView tabIcon, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.msgPointTv = msgPointTv;
    this.redPoint = redPoint;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformNavigationTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the layout params of the inflated root; attaching happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.platform_navigation_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformNavigationTabLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the ID whose view was null.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.msg_point_tv;
      TextView msgPointTv = ViewBindings.findChildViewById(rootView, id);
      if (msgPointTv == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tab_icon_iv;
      LottieAnimationView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_text_tv;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new PlatformNavigationTabLayoutBinding((RelativeLayout) rootView, llContainer,
          msgPointTv, redPoint, tabIcon, tabText);
    }
    // Converts the missing ID to its resource name so the exception identifies the absent view,
    // for example package:id/tab_text_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
