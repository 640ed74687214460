/*
 * Wraps the item_image layout so callers reach its root ConstraintLayout and three child views
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up every child by id and builds the binding only when all of them are found; getRoot then
 * hands back the root for placing in a list or container.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final RoundLinearLayout layoutImgTotal;

  @NonNull
  public final AppCompatTextView tvImgTotal;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivThumb,
      @NonNull RoundLinearLayout layoutImgTotal, @NonNull AppCompatTextView tvImgTotal) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.layoutImgTotal = layoutImgTotal;
    this.tvImgTotal = tvImgTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params suited to it; attaching is
    // deferred to the next step, so inflation itself never attaches the view.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check, so breaking out of this block
    // leaves id holding the view that was not found. For example, if ivThumb and layoutImgTotal
    // are found but tvImgTotal is not, the exception below names tvImgTotal.
    missingId: {
      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutImgTotal;
      RoundLinearLayout layoutImgTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgTotal == null) {
        break missingId;
      }

      id = R.id.tvImgTotal;
      AppCompatTextView tvImgTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTotal == null) {
        break missingId;
      }

      return new ItemImageBinding((ConstraintLayout) rootView, ivThumb, layoutImgTotal, tvImgTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
