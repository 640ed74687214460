/*
 * Binds the seven child views of the coupon pack dialog item layout to typed final fields. inflate
 * builds the layout and hands its root to bind. bind finds each child by id in a fixed order and
 * throws on the first one missing, naming it in the message. Instances hold nothing beyond these
 * fixed references.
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

public final class ItemCouponPackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponMoneyInfo;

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

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemCouponPackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponMoneyInfo, @NonNull AppCompatImageView ivGoUseCoupon,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatTextView tvCouponExpirationTime,
      @NonNull AppCompatTextView tvCouponMoney, @NonNull AppCompatTextView tvCouponMoneySymbol,
      @NonNull AppCompatTextView tvCouponName) {
    this.rootView = rootView;
    this.clCouponMoneyInfo = clCouponMoneyInfo;
    this.ivGoUseCoupon = ivGoUseCoupon;
    this.ivLine = ivLine;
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
  public static ItemCouponPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater and done with addView below, so root is always the
    // item layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_coupon_pack_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponPackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the break leaves it naming the absent view. The order
    // of these steps decides which id is reported when several views are missing.
    missingId: {
      id = R.id.clCouponMoneyInfo;
      ConstraintLayout clCouponMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMoneyInfo == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after all seven children have been found.
      return new ItemCouponPackDialogBinding((ConstraintLayout) rootView, clCouponMoneyInfo,
          ivGoUseCoupon, ivLine, tvCouponExpirationTime, tvCouponMoney, tvCouponMoneySymbol,
          tvCouponName);
    }
    // getResourceName returns the "package:type/name" form, so a missing tvCouponMoney gives a
    // message ending in ":id/tvCouponMoney".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
