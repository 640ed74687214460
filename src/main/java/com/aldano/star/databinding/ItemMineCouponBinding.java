/*
 * Binds the item_mine_coupon layout: a constraint-layout root, a nested constraint layout, two
 * image views and four text views. inflate builds the tree under an optional parent and hands its
 * root to bind. bind resolves the children one at a time and throws a NullPointerException naming
 * the first id it cannot find. The root view is exposed twice, through getRoot and through
 * clCouponMoneyInfo's sibling field clMineCouponItem, because bind takes that field from the root
 * itself instead of searching for it.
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

import com.aldano.star.R;

/**
 * All fields are final and set once. The one constructor is reached only from bind after the
 * lookups succeed, so none is left null.
 */
public final class ItemMineCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponMoneyInfo;

  /**
   * Holds the same view object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout clMineCouponItem;

  @NonNull
  public final AppCompatImageView ivGoUseCoupon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatTextView tvCouponExpirationTime;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AppCompatTextView tvCouponMoneySymbol;

  @NonNull
  public final AppCompatTextView tvCouponName;

  private ItemMineCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponMoneyInfo, @NonNull ConstraintLayout clMineCouponItem,
      @NonNull AppCompatImageView ivGoUseCoupon, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatTextView tvCouponExpirationTime,
      @NonNull AppCompatTextView tvCouponMoney, @NonNull AppCompatTextView tvCouponMoneySymbol,
      @NonNull AppCompatTextView tvCouponName) {
    this.rootView = rootView;
    this.clCouponMoneyInfo = clCouponMoneyInfo;
    this.clMineCouponItem = clMineCouponItem;
    this.ivGoUseCoupon = ivGoUseCoupon;
    this.ivLine = ivLine;
    this.tvCouponExpirationTime = tvCouponExpirationTime;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponMoneySymbol = tvCouponMoneySymbol;
    this.tvCouponName = tvCouponName;
  }

  /**
   * Returns the root that bind received; clMineCouponItem refers to that same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not filled
    // in from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. This keeps the inflater returning the new root, not
    // the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_mine_coupon, parent, false);
    // The caller must pass a non-null parent whenever this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Leaving this block through a break skips the return and reaches the throw, with id naming
    // the failed lookup.
    missingId: {
      id = R.id.clCouponMoneyInfo;
      ConstraintLayout clCouponMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoneyInfo == null) {
        break missingId;
      }

      // This field is not looked up; it is the root view cast directly, so it can never trigger
      // the missing-view path. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException, but only after clCouponMoneyInfo has been found.
      ConstraintLayout clMineCouponItem = (ConstraintLayout) rootView;

      id = R.id.ivGoUseCoupon;
      AppCompatImageView ivGoUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoUseCoupon == null) {
        break missingId;
      }

      id = R.id.ivLine;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tvCouponExpirationTime;
      AppCompatTextView tvCouponExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpirationTime == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      AppCompatTextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvCouponMoneySymbol;
      AppCompatTextView tvCouponMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as clMineCouponItem, in the constructor's
      // parameter order.
      return new ItemMineCouponBinding((ConstraintLayout) rootView, clCouponMoneyInfo,
          clMineCouponItem, ivGoUseCoupon, ivLine, tvCouponExpirationTime, tvCouponMoney,
          tvCouponMoneySymbol, tvCouponName);
    }
    // For example, if ivGoUseCoupon and everything before it are found but ivLine is absent, id
    // was last set to R.id.ivLine, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
