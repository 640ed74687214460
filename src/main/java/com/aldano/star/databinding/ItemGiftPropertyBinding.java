/*
 * Binds item_gift_property, a ConstraintLayout with a rounded thumbnail image and an
 * AppCompatTextView name. Both inflate overloads end in bind, which looks up the image first and
 * then the name. The first miss stops the search and is thrown as a NullPointerException naming
 * its id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGiftPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGiftThumb;

  @NonNull
  public final AppCompatTextView tvGiftName;

  private ItemGiftPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGiftThumb, @NonNull AppCompatTextView tvGiftName) {
    this.rootView = rootView;
    this.ivGiftThumb = ivGiftThumb;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_gift_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPropertyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivGiftThumb;
      // The image is checked first, so if both views are absent only ivGiftThumb is reported.
      RoundedImageView ivGiftThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftThumb == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // This is reached with both children found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemGiftPropertyBinding((ConstraintLayout) rootView, ivGiftThumb, tvGiftName);
    }
    // id holds the last id tried, which is the one that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
