/*
 * Binds the dialog_coupon_pack layout, a ConstraintLayout root with an inner ConstraintLayout, two
 * AppCompatImageViews and a RecyclerView, into final fields. inflate creates the tree, attaches it
 * to a parent only on request, and hands it to bind. bind is the only caller of the private
 * constructor, so every returned field is non-null.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class DialogCouponPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLookDetail;

  @NonNull
  public final RecyclerView rvCoupon;

  private DialogCouponPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLookDetail, @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivLookDetail = ivLookDetail;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params. Attaching is done explicitly below, so the
    // result is the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_coupon_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponPackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The four lookups run in order, and the first miss exits with id set to it. For example, if
    // clContent and ivClose resolve but ivLookDetail does not, the exception names ivLookDetail
    // and rvCoupon is never searched.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLookDetail;
      AppCompatImageView ivLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLookDetail == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      // The result is cast to RecyclerView when assigned, so a view of another class with this id
      // throws ClassCastException here.
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root. Another root type fails this cast with
      // ClassCastException instead of reaching the missing-view message below.
      return new DialogCouponPackBinding((ConstraintLayout) rootView, clContent, ivClose,
          ivLookDetail, rvCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
