/*
 * Binds the item_recharge_record layout: a RoundConstraintLayout root with two plain View
 * children, a RoundTextView and five TextViews, all exposed as public final fields. Callers either
 * inflate, which creates the view tree and passes it to bind, or call bind directly on a tree that
 * is already inflated. bind resolves the eight children one by one in declaration order and builds
 * the binding only when all exist; otherwise the first absent ID is turned into its resource name
 * and thrown.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as plain View, so line1 and line2 offer only View methods unless the caller casts them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundTextView tvCopy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemRechargeRecordBinding(@NonNull RoundConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RoundTextView tvCopy, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvRoleName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvCopy = tvCopy;
    this.tvGoodsName = tvGoodsName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRoleName = tvRoleName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the record root instead of parent, while parent can
    // still supply layout params.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first gap. If both tvCopy and tvTime were absent, id would be
    // R.id.tvCopy and tvTime would never be searched, so only tvCopy is reported.
    missingId: {
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }

      View line2 = ViewBindings.findChildViewById(rootView, R.id.line2);
      if (line2 == null) {
        id = R.id.line2;
        break missingId;
      }

      // The assignment narrows the found view to RoundTextView, so a view under R.id.tvCopy of
      // another type throws ClassCastException here instead of the missing-ID error.
      RoundTextView tvCopy = ViewBindings.findChildViewById(rootView, R.id.tvCopy);
      if (tvCopy == null) {
        id = R.id.tvCopy;
        break missingId;
      }

      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, R.id.tvGoodsName);
      if (tvGoodsName == null) {
        id = R.id.tvGoodsName;
        break missingId;
      }

      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tvOrderNumber);
      if (tvOrderNumber == null) {
        id = R.id.tvOrderNumber;
        break missingId;
      }

      TextView tvRoleName = ViewBindings.findChildViewById(rootView, R.id.tvRoleName);
      if (tvRoleName == null) {
        id = R.id.tvRoleName;
        break missingId;
      }

      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        id = R.id.tvStatus;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      return new ItemRechargeRecordBinding((RoundConstraintLayout) rootView, line1, line2, tvCopy,
          tvGoodsName, tvOrderNumber, tvRoleName, tvStatus, tvTime);
    }
    // getResourceName yields the package:type/entry form, so the message ends like id/tvCopy,
    // which points to the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
