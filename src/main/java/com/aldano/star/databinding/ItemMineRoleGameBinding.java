/*
 * Binds item_mine_role_game, whose root is itself a RoundedImageView with no children to look up,
 * so the same view object serves as both the root and ivGameIcon. inflate inflates the layout,
 * optionally attaches it, then lets bind wrap it.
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

public final class ItemMineRoleGameBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  private ItemMineRoleGameBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivGameIcon) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRoleGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineRoleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_role_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineRoleGameBinding bind(@NonNull View rootView) {
    // This explicit check gives a named NullPointerException even though the parameter is
    // annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens here, so a root of any other type fails this cast with
    // ClassCastException.
    RoundedImageView ivGameIcon = (RoundedImageView) rootView;

    return new ItemMineRoleGameBinding((RoundedImageView) rootView, ivGameIcon);
  }
}
