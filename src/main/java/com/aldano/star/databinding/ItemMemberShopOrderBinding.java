/*
 * Binds the item_member_shop_order layout: a RoundConstraintLayout root and fifteen child views,
 * exposed as final fields. These are nine text views, two images, and four plain Views (line1,
 * line2, viewBottomMargin among them). Control always flows the same way: an inflate overload
 * builds the tree without attaching during inflation, optionally adds it to the parent, then calls
 * bind. bind looks up every child in declaration order, aborts on the first missing id with an
 * exception naming it, and otherwise passes all sixteen views to the private constructor.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemMemberShopOrderBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout rather than View, and getRoot returns that type. Callers
   * therefore get the root's own class without casting.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCodeNext;

  @NonNull
  public final RoundedImageView ivShopThumb;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvClickLook;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsNumber;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPayStatus;

  @NonNull
  public final AppCompatTextView tvRedeemCode;

  @NonNull
  public final AppCompatTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final View viewBottomMargin;

  /**
   * Private, so every instance comes from bind with all fifteen children already verified
   * non-null.
   */
  private ItemMemberShopOrderBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivCodeNext, @NonNull RoundedImageView ivShopThumb,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView tvClickLook,
      @NonNull AppCompatTextView tvGameName, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsNumber, @NonNull AppCompatTextView tvGoodsPrice,
      @NonNull AppCompatTextView tvOrderTime, @NonNull AppCompatTextView tvPayStatus,
      @NonNull AppCompatTextView tvRedeemCode, @NonNull AppCompatTextView tvRoleName,
      @NonNull AppCompatTextView tvServiceName, @NonNull View viewBottomMargin) {
    this.rootView = rootView;
    this.ivCodeNext = ivCodeNext;
    this.ivShopThumb = ivShopThumb;
    this.line1 = line1;
    this.line2 = line2;
    this.tvClickLook = tvClickLook;
    this.tvGameName = tvGameName;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderTime = tvOrderTime;
    this.tvPayStatus = tvPayStatus;
    this.tvRedeemCode = tvRedeemCode;
    this.tvRoleName = tvRoleName;
    this.tvServiceName = tvServiceName;
    this.viewBottomMargin = viewBottomMargin;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot derive layout params from a container, and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the caller's flag, so the inflater returns the
    // layout's own root. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_member_shop_order, parent, false);
    // A true flag with a null parent fails at addView, because parent is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShopOrderBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen steps share one exit: each sets id, looks up the view, and breaks out on null. Only
    // when all fifteen lookups succeed does the return inside the block run; otherwise execution
    // falls through to the throw. There, id identifies the first absent view in the order listed,
    // e.g. tvRedeemCode before tvRoleName.
    missingId: {
      id = R.id.ivCodeNext;
      AppCompatImageView ivCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeNext == null) {
        break missingId;
      }

      id = R.id.ivShopThumb;
      RoundedImageView ivShopThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivShopThumb == null) {
        break missingId;
      }

      // Plain View lookups match any view class with the id, so only presence is verified. Typed
      // lookups also throw ClassCastException when the class differs.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvClickLook;
      AppCompatTextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumber;
      AppCompatTextView tvGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNumber == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      AppCompatTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      AppCompatTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRedeemCode;
      AppCompatTextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.viewBottomMargin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      // The root cast has no check. A root that is not a RoundConstraintLayout throws
      // ClassCastException here, even though every child lookup succeeded.
      return new ItemMemberShopOrderBinding((RoundConstraintLayout) rootView, ivCodeNext,
          ivShopThumb, line1, line2, tvClickLook, tvGameName, tvGoodsName, tvGoodsNumber,
          tvGoodsPrice, tvOrderTime, tvPayStatus, tvRedeemCode, tvRoleName, tvServiceName,
          viewBottomMargin);
    }
    // The numeric id becomes its package:type/entry name, so a missing viewBottomMargin is
    // reported by that name instead of an integer. The error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
