/*
 * Binds the item_recharge_select_game layout, whose RoundedImageView root is the only bound view,
 * exposed both through getRoot and as ivCover. inflate creates it unattached, optionally adds it
 * to parent, then calls bind, which only null-checks and casts.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemRechargeSelectGameBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivCover;

  private ItemRechargeSelectGameBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the image view rather than parent, so bind receives the item
    // itself.
    View root = inflater.inflate(R.layout.item_recharge_select_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSelectGameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both constructor slots, so ivCover == getRoot() holds for every
    // instance.
    RoundedImageView ivCover = (RoundedImageView) rootView;

    return new ItemRechargeSelectGameBinding((RoundedImageView) rootView, ivCover);
  }
}
