/*
 * Binds the layout of the gold-reward toast. The layout has a RelativeLayout root, an inner
 * RelativeLayout container, two images and a text view. Both inflate overloads load that layout
 * and pass it to bind. bind resolves the four children in a fixed order and throws on the first
 * one that is missing.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class GetGoldViewToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate child container found by the id ic_rot, not the root, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout icRot;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final TextView toast;

  @NonNull
  public final ImageView toastIco;

  private GetGoldViewToastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout icRot,
      @NonNull ImageView iconTip, @NonNull TextView toast, @NonNull ImageView toastIco) {
    this.rootView = rootView;
    this.icRot = icRot;
    this.iconTip = iconTip;
    this.toast = toast;
    this.toastIco = toastIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.get_gold_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetGoldViewToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported: with ic_rot and toast both absent, the
      // message names ic_rot.
      id = R.id.ic_rot;
      RelativeLayout icRot = ViewBindings.findChildViewById(rootView, id);
      if (icRot == null) {
        break missingId;
      }

      id = R.id.icon_tip;
      ImageView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toast_ico;
      ImageView toastIco = ViewBindings.findChildViewById(rootView, id);
      if (toastIco == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top-level view is a RelativeLayout; any other type
      // throws ClassCastException.
      return new GetGoldViewToastBinding((RelativeLayout) rootView, icRot, iconTip, toast,
          toastIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
