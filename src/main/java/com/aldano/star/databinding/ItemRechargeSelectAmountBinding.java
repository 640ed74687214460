/*
 * Binds the item_recharge_select_amount layout, a RoundLinearLayout root whose twelve children
 * become public final fields: a nested RoundLinearLayout, three ImageViews, two
 * LinearLayoutCompats and six TextViews. inflate creates the tree without attaching it, optionally
 * adds it to the parent, and hands it to bind. bind searches for the twelve IDs in the same order
 * as the constructor's parameters and constructs the binding only when none is missing. The first
 * missing ID is reported by resource name in a NullPointerException, and the remaining ones go
 * unchecked.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class ItemRechargeSelectAmountBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Although it has the same type as the root, clGoBuy is a separate child found by R.id.clGoBuy,
   * not the root itself.
   */
  @NonNull
  public final RoundLinearLayout clGoBuy;

  @NonNull
  public final ImageView ivNormalMoney;

  @NonNull
  public final ImageView ivSendHint;

  @NonNull
  public final ImageView ivSendMoney;

  @NonNull
  public final LinearLayoutCompat llNormalMoney;

  @NonNull
  public final LinearLayoutCompat llSendMoney;

  @NonNull
  public final TextView tvBuyOriginalPrice;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvNormalMoney;

  @NonNull
  public final TextView tvNormalName;

  @NonNull
  public final TextView tvSendMoney;

  @NonNull
  public final TextView tvSendName;

  /**
   * Parameters pair with fields by position, and several share a type, such as the six TextViews,
   * so swapping two arguments in bind still compiles but binds the wrong views.
   */
  private ItemRechargeSelectAmountBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout clGoBuy, @NonNull ImageView ivNormalMoney,
      @NonNull ImageView ivSendHint, @NonNull ImageView ivSendMoney,
      @NonNull LinearLayoutCompat llNormalMoney, @NonNull LinearLayoutCompat llSendMoney,
      @NonNull TextView tvBuyOriginalPrice, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvNormalMoney, @NonNull TextView tvNormalName,
      @NonNull TextView tvSendMoney, @NonNull TextView tvSendName) {
    this.rootView = rootView;
    this.clGoBuy = clGoBuy;
    this.ivNormalMoney = ivNormalMoney;
    this.ivSendHint = ivSendHint;
    this.ivSendMoney = ivSendMoney;
    this.llNormalMoney = llNormalMoney;
    this.llSendMoney = llSendMoney;
    this.tvBuyOriginalPrice = tvBuyOriginalPrice;
    this.tvBuyPrice = tvBuyPrice;
    this.tvNormalMoney = tvNormalMoney;
    this.tvNormalName = tvNormalName;
    this.tvSendMoney = tvSendMoney;
    this.tvSendName = tvSendName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself; had true been passed, inflate would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_recharge_select_amount, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSelectAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if llSendMoney is absent, the first five lookups succeed, id becomes
    // R.id.llSendMoney, the later six are skipped, and the break lands on the resource-name lookup
    // below.
    missingId: {
      // The found view is cast to the declared type at this assignment, so a child with this ID
      // but another class throws ClassCastException before any missing-ID check.
      RoundLinearLayout clGoBuy = ViewBindings.findChildViewById(rootView, R.id.clGoBuy);
      if (clGoBuy == null) {
        id = R.id.clGoBuy;
        break missingId;
      }

      ImageView ivNormalMoney = ViewBindings.findChildViewById(rootView, R.id.ivNormalMoney);
      if (ivNormalMoney == null) {
        id = R.id.ivNormalMoney;
        break missingId;
      }

      ImageView ivSendHint = ViewBindings.findChildViewById(rootView, R.id.ivSendHint);
      if (ivSendHint == null) {
        id = R.id.ivSendHint;
        break missingId;
      }

      ImageView ivSendMoney = ViewBindings.findChildViewById(rootView, R.id.ivSendMoney);
      if (ivSendMoney == null) {
        id = R.id.ivSendMoney;
        break missingId;
      }

      LinearLayoutCompat llNormalMoney = ViewBindings.findChildViewById(rootView, R.id.llNormalMoney);
      if (llNormalMoney == null) {
        id = R.id.llNormalMoney;
        break missingId;
      }

      LinearLayoutCompat llSendMoney = ViewBindings.findChildViewById(rootView, R.id.llSendMoney);
      if (llSendMoney == null) {
        id = R.id.llSendMoney;
        break missingId;
      }

      TextView tvBuyOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tvBuyOriginalPrice);
      if (tvBuyOriginalPrice == null) {
        id = R.id.tvBuyOriginalPrice;
        break missingId;
      }

      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, R.id.tvBuyPrice);
      if (tvBuyPrice == null) {
        id = R.id.tvBuyPrice;
        break missingId;
      }

      TextView tvNormalMoney = ViewBindings.findChildViewById(rootView, R.id.tvNormalMoney);
      if (tvNormalMoney == null) {
        id = R.id.tvNormalMoney;
        break missingId;
      }

      TextView tvNormalName = ViewBindings.findChildViewById(rootView, R.id.tvNormalName);
      if (tvNormalName == null) {
        id = R.id.tvNormalName;
        break missingId;
      }

      TextView tvSendMoney = ViewBindings.findChildViewById(rootView, R.id.tvSendMoney);
      if (tvSendMoney == null) {
        id = R.id.tvSendMoney;
        break missingId;
      }

      TextView tvSendName = ViewBindings.findChildViewById(rootView, R.id.tvSendName);
      if (tvSendName == null) {
        id = R.id.tvSendName;
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast here requires the layout's
      // root to be a RoundLinearLayout.
      return new ItemRechargeSelectAmountBinding((RoundLinearLayout) rootView, clGoBuy,
          ivNormalMoney, ivSendHint, ivSendMoney, llNormalMoney, llSendMoney, tvBuyOriginalPrice,
          tvBuyPrice, tvNormalMoney, tvNormalName, tvSendMoney, tvSendName);
    }
    // id is definitely assigned on this path because every break sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
