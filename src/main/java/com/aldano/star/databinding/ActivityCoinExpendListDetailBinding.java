/*
 * Binds the activity_coin_expend_list_detail layout: a LinearLayoutCompat root with two
 * LinearLayoutCompat rows, llOrderNumber and llRedeemCode, and six TextViews from tvGoodsName to
 * tvTime. bind checks that all eight children exist before it calls the private constructor. If
 * one is missing, bind reports the first missing view by resource name through a
 * NullPointerException. inflate is a thin wrapper that creates the views from the layout and
 * passes the root to bind.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ActivityCoinExpendListDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the view from which every other field of the binding was looked
   * up.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  @NonNull
  public final LinearLayoutCompat llRedeemCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderID;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedeemCode;

  @NonNull
  public final TextView tvTime;

  private ActivityCoinExpendListDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llOrderNumber, @NonNull LinearLayoutCompat llRedeemCode,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOrderID, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvRedeemCode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llOrderNumber = llOrderNumber;
    this.llRedeemCode = llRedeemCode;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderID = tvOrderID;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvRedeemCode = tvRedeemCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinExpendListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinExpendListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The inflater itself is told false so that the root is added only once.
    View root = inflater.inflate(R.layout.activity_coin_expend_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinExpendListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of checks decides which id is reported: if both llRedeemCode and tvTime are
    // absent, the exception names llRedeemCode because it is checked first.
    missingId: {
      id = R.id.llOrderNumber;
      LinearLayoutCompat llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.llRedeemCode;
      LinearLayoutCompat llRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemCode == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      TextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRedeemCode;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityCoinExpendListDetailBinding((LinearLayoutCompat) rootView, llOrderNumber,
          llRedeemCode, tvGoodsName, tvOrderID, tvOrderStatus, tvPrice, tvRedeemCode, tvTime);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
