/*
 * Holds typed references to the six child views of the dialog_coupon_select layout, so calling
 * code can reach them without repeated lookups. Both inflate overloads end in bind, and bind is
 * also the entry point for a root that was inflated elsewhere. Because the constructor is private,
 * bind is the only way to get an instance. bind builds the object only after every lookup
 * succeeds, so each public field is non-null for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogCouponSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView ivClose,
      @NonNull RoundConstraintLayout layoutTitle, @NonNull RecyclerView rvCoupon,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.rvCoupon = rvCoupon;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and the view is added by hand
    // afterwards. As a result, the returned root is the layout's own top view rather than the
    // parent. A true attachToParent therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup. On the first null, the break leaves id holding that
    // view's ID. For example, if ivClose is absent, id equals R.id.ivClose and the four later
    // lookups never run.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RoundConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCouponSelectBinding((ConstraintLayout) rootView, errorView, ivClose,
          layoutTitle, rvCoupon, smartRefresh, tvTitle);
    }
    // This line is reached only through a break. It converts the failing numeric ID into its
    // resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
