/*
 * Binds the coupon selection dialog item layout to typed final fields. inflate creates the layout
 * and passes its root to bind. bind resolves nine children by id in a fixed order, throwing on the
 * first one missing, and uses the root itself for clSelectCouponItem. All fields are fixed at
 * construction.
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

public final class ItemDialogCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponMoneyInfo;

  /**
   * Not a descendant: bind assigns it the root argument, so anything done to it acts on the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout clSelectCouponItem;

  @NonNull
  public final AppCompatImageView ivGoUseCoupon;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvCouponExpirationTime;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AppCompatTextView tvCouponMoneySymbol;

  @NonNull
  public final AppCompatTextView tvCouponName;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemDialogCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponMoneyInfo, @NonNull ConstraintLayout clSelectCouponItem,
      @NonNull AppCompatImageView ivGoUseCoupon, @NonNull AppCompatImageView ivLine,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView tvCouponExpirationTime,
      @NonNull AppCompatTextView tvCouponMoney, @NonNull AppCompatTextView tvCouponMoneySymbol,
      @NonNull AppCompatTextView tvCouponName) {
    this.rootView = rootView;
    this.clCouponMoneyInfo = clCouponMoneyInfo;
    this.clSelectCouponItem = clSelectCouponItem;
    this.ivGoUseCoupon = ivGoUseCoupon;
    this.ivLine = ivLine;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCouponExpirationTime = tvCouponExpirationTime;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponMoneySymbol = tvCouponMoneySymbol;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays with the addView below so bind receives the item root, not the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCouponSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a null result breaks out with id naming the missing
    // view. When several are missing, the earliest in this order wins: line1 is reported before
    // tvCouponName.
    missingId: {
      id = R.id.clCouponMoneyInfo;
      ConstraintLayout clCouponMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoneyInfo == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if clCouponMoneyInfo was found first.
      ConstraintLayout clSelectCouponItem = (ConstraintLayout) rootView;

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

      id = R.id.line1;
      // findChildViewById searches below rootView, not rootView itself; the root is covered by the
      // cast above instead.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      return new ItemDialogCouponSelectBinding((ConstraintLayout) rootView, clCouponMoneyInfo,
          clSelectCouponItem, ivGoUseCoupon, ivLine, line1, line2, tvCouponExpirationTime,
          tvCouponMoney, tvCouponMoneySymbol, tvCouponName);
    }
    // getResourceName gives "package:type/name", so a missing ivLine yields a message ending in
    // ":id/ivLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
