/*
 * Binds the item_post_image_one layout, which nests two included sub-layouts, and exposes them as
 * their own binding objects alongside directly found views. bind looks up each child in a fixed
 * order. For each include, it finds the included root view, passes it to that binding's bind, and
 * stores the result. The first lookup that returns null stops the process with a
 * NullPointerException naming that ID.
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

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemPostImageOneBinding implements ViewBinding {
  /**
   * The trailing underscore keeps the private root apart from the public rootView field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivThumb;

  /**
   * Holds a nested binding rather than a View, so the included views are reached through it.
   */
  @NonNull
  public final IncludeItemHomeBottomBinding layoutBo;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final IncludeItemHomeHeaderBinding layoutHeader;

  @NonNull
  public final RoundLinearLayout layoutImageTotal;

  /**
   * The same object that getRoot returns, because bind passes one reference for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvImageTotal;

  private ItemPostImageOneBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView ivThumb, @NonNull IncludeItemHomeBottomBinding layoutBo,
      @NonNull ConstraintLayout layoutContent, @NonNull IncludeItemHomeHeaderBinding layoutHeader,
      @NonNull RoundLinearLayout layoutImageTotal, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvImageTotal) {
    this.rootView_ = rootView_;
    this.ivThumb = ivThumb;
    this.layoutBo = layoutBo;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutImageTotal = layoutImageTotal;
    this.rootView = rootView;
    this.tvImageTotal = tvImageTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPostImageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostImageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_image_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostImageOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutBo;
      // Found as a plain View because it is not stored itself. The nested binding wraps it
      // instead.
      View layoutBo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBo == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so it is created even if a later
      // required view turns out to be missing and the call throws.
      IncludeItemHomeBottomBinding binding_layoutBo = IncludeItemHomeBottomBinding.bind(layoutBo);

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeItemHomeHeaderBinding binding_layoutHeader
          = IncludeItemHomeHeaderBinding.bind(layoutHeader);

      id = R.id.layoutImageTotal;
      RoundLinearLayout layoutImageTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTotal == null) {
        break missingId;
      }

      // The cast happens before tvImageTotal is looked up, so a root of the wrong type fails with
      // a ClassCastException even if tvImageTotal is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvImageTotal;
      AppCompatTextView tvImageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTotal == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public rootView field.
      return new ItemPostImageOneBinding(rootView_, ivThumb, binding_layoutBo, layoutContent,
          binding_layoutHeader, layoutImageTotal, rootView_, tvImageTotal);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
