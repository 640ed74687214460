/*
 * Inflates or wraps the item_bottom_share_dialog layout and keeps typed references to its icon and
 * name views. Both inflate overloads end in bind, which looks up each child view by id once and
 * fails at once if either is absent, so later code can use ivIcon and tvName without lookups or
 * null checks.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

/**
 * Pairs an icon with a name for item_bottom_share_dialog. Both fields are non-null once an
 * instance exists.
 */
public final class ItemBottomShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemBottomShareDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so that bind gets the
    // layout's own root; inflating with attach set to true would return the parent instead.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_bottom_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before trying, so a break leaves the id of the first view that was
    // not found. The root is cast to LinearLayout, so a layout whose root is another type fails
    // here with a ClassCastException.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBottomShareDialogBinding((LinearLayout) rootView, ivIcon, tvName);
    }
    // getResourceName gives the id's full name in package:type/entry form, which makes the message
    // name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
