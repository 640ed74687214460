/*
 * Binds the item_publish_add_image layout: a RelativeLayout root holding two ImageViews and two
 * RelativeLayouts that callers reach through public fields. Both inflate overloads end in bind,
 * which looks up the four children in a fixed order and constructs the binding only once all are
 * found. The first missing ID ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemPublishAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlItem;

  private ItemPublishAddImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClean,
      @NonNull ImageView ivItem, @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.ivItem = ivItem;
    this.rlImg = rlImg;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root as the item view; attaching is done separately below, so the same view
    // is both attached and bound.
    View root = inflater.inflate(R.layout.item_publish_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its ID and breaks out of the block, skipping the return. For
    // example, if rl_img is absent, id becomes R.id.rl_img, rl_item is never searched, and control
    // falls through to the throw.
    missingId: {
      ImageView ivClean = ViewBindings.findChildViewById(rootView, R.id.iv_clean);
      if (ivClean == null) {
        id = R.id.iv_clean;
        break missingId;
      }

      ImageView ivItem = ViewBindings.findChildViewById(rootView, R.id.iv_item);
      if (ivItem == null) {
        id = R.id.iv_item;
        break missingId;
      }

      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, R.id.rl_img);
      if (rlImg == null) {
        id = R.id.rl_img;
        break missingId;
      }

      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, R.id.rl_item);
      if (rlItem == null) {
        id = R.id.rl_item;
        break missingId;
      }

      // The root cast runs only after every child is found, so a wrong root type shows up as
      // ClassCastException rather than the missing-ID error.
      return new ItemPublishAddImageBinding((RelativeLayout) rootView, ivClean, ivItem, rlImg,
          rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
