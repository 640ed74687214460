/*
 * Binds platform_main_toolbar_layout, whose root is a ConstraintLayout, to typed fields for the
 * back button, the right image button, the left container, and the left, right and title texts.
 * inflate creates the view tree and attaches it only when asked, then passes it to bind. bind
 * checks each required child by ID in a fixed order and throws with the resource name of the first
 * one not found. The same root view is exposed twice, as rootView and as toolbar.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class PlatformMainToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * Not a child lookup: bind fills this field with the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView ivRightBt;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvToolbarTitle;

  public PlatformMainToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBack, @NonNull ConstraintLayout toolbar, @NonNull ImageView ivRightBt,
      @NonNull LinearLayout llLeft, @NonNull TextView tvLeftText, @NonNull TextView tvRightText,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.toolbar = toolbar;
    this.ivRightBt = ivRightBt;
    this.llLeft = llLeft;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the toolbar unattached, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation; attaching is done separately
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.platform_main_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainToolbarLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked; after a break out of missingId it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      // The root is the toolbar, so this step needs no lookup and never takes the missing-view
      // path; a root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout toolbar = (ConstraintLayout) rootView;

      id = R.id.iv_rightBt;
      ImageView ivRightBt = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBt == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_leftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView and toolbar receive the same object, cast twice from the root.
      return new PlatformMainToolbarLayoutBinding((ConstraintLayout) rootView, btBack, toolbar,
          ivRightBt, llLeft, tvLeftText, tvRightText, tvToolbarTitle);
    }
    // Reports the first missing child by resource name, such as package:id/iv_rightBt, rather than
    // by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
