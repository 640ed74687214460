/*
 * Inflates or wraps the layout R.layout.activity_member_shop_order_detail and keeps typed
 * references to its ConstraintLayout root and thirty of its descendant views. Both inflate
 * overloads end in bind, which also accepts a view inflated elsewhere. bind looks up every
 * required id in a fixed order and calls the private constructor only when all thirty are present,
 * so every instance has a full set of non-null views. If any id is missing, bind throws a
 * NullPointerException naming the first one. The fields are final and set once, so an instance
 * holds no state that changes after bind returns.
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

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; nothing in the class reassigns a field after construction.
 */
public final class ActivityMemberShopOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final, set once by the constructor, and non-null, because
   * bind builds an instance only after each lookup has returned a view.
   */
  @NonNull
  public final AppCompatImageView ivCodeNext;

  @NonNull
  public final AppCompatImageView ivOrderStatus;

  @NonNull
  public final RoundedImageView ivShopThumb;

  @NonNull
  public final RoundConstraintLayout layoutGoods;

  @NonNull
  public final RoundLinearLayout layoutOrderStatus;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvClickLook;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvDeliveryTimeSymbol;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderNumberCopy;

  @NonNull
  public final AppCompatTextView tvOrderNumberSymbol;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvPayTimeSymbol;

  @NonNull
  public final AppCompatTextView tvPriceAll;

  @NonNull
  public final AppCompatTextView tvPriceAllSymbol;

  @NonNull
  public final AppCompatTextView tvPricePreferential;

  @NonNull
  public final AppCompatTextView tvPricePreferentialSymbol;

  @NonNull
  public final AppCompatTextView tvRealPrice;

  @NonNull
  public final AppCompatTextView tvRealPriceSymbol;

  @NonNull
  public final AppCompatTextView tvRedeemCodeSymbol;

  @NonNull
  public final AppCompatTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvRoleNameSymbol;

  @NonNull
  public final AppCompatTextView tvServiceName;

  @NonNull
  public final AppCompatTextView tvServiceNameSymbol;

  @NonNull
  public final AppCompatTextView tvShopDesc;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopNumber;

  /**
   * Private, so bind is the only way an instance is built; it stores the references without
   * checking them again, relying on bind's null checks.
   */
  private ActivityMemberShopOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCodeNext, @NonNull AppCompatImageView ivOrderStatus,
      @NonNull RoundedImageView ivShopThumb, @NonNull RoundConstraintLayout layoutGoods,
      @NonNull RoundLinearLayout layoutOrderStatus, @NonNull View line1,
      @NonNull AppCompatTextView tvClickLook, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull AppCompatTextView tvDeliveryTimeSymbol, @NonNull AppCompatTextView tvGameName,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderNumberCopy,
      @NonNull AppCompatTextView tvOrderNumberSymbol, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvPayTime, @NonNull AppCompatTextView tvPayTimeSymbol,
      @NonNull AppCompatTextView tvPriceAll, @NonNull AppCompatTextView tvPriceAllSymbol,
      @NonNull AppCompatTextView tvPricePreferential,
      @NonNull AppCompatTextView tvPricePreferentialSymbol, @NonNull AppCompatTextView tvRealPrice,
      @NonNull AppCompatTextView tvRealPriceSymbol, @NonNull AppCompatTextView tvRedeemCodeSymbol,
      @NonNull AppCompatTextView tvRoleName, @NonNull AppCompatTextView tvRoleNameSymbol,
      @NonNull AppCompatTextView tvServiceName, @NonNull AppCompatTextView tvServiceNameSymbol,
      @NonNull AppCompatTextView tvShopDesc, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvShopNumber) {
    this.rootView = rootView;
    this.ivCodeNext = ivCodeNext;
    this.ivOrderStatus = ivOrderStatus;
    this.ivShopThumb = ivShopThumb;
    this.layoutGoods = layoutGoods;
    this.layoutOrderStatus = layoutOrderStatus;
    this.line1 = line1;
    this.tvClickLook = tvClickLook;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeSymbol = tvDeliveryTimeSymbol;
    this.tvGameName = tvGameName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberCopy = tvOrderNumberCopy;
    this.tvOrderNumberSymbol = tvOrderNumberSymbol;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeSymbol = tvPayTimeSymbol;
    this.tvPriceAll = tvPriceAll;
    this.tvPriceAllSymbol = tvPriceAllSymbol;
    this.tvPricePreferential = tvPricePreferential;
    this.tvPricePreferentialSymbol = tvPricePreferentialSymbol;
    this.tvRealPrice = tvRealPrice;
    this.tvRealPriceSymbol = tvRealPriceSymbol;
    this.tvRedeemCodeSymbol = tvRedeemCodeSymbol;
    this.tvRoleName = tvRoleName;
    this.tvRoleNameSymbol = tvRoleNameSymbol;
    this.tvServiceName = tvServiceName;
    this.tvServiceNameSymbol = tvServiceNameSymbol;
    this.tvShopDesc = tvShopDesc;
    this.tvShopName = tvShopName;
    this.tvShopNumber = tvShopNumber;
  }

  /**
   * Returns the same root object on every call; all thirty child fields were found among this
   * view's descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no LayoutParams and the view
   * comes back unattached; the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityMemberShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root's layout_ attributes become
   * LayoutParams suited to it. The inflater is told not to attach, because with attachment it
   * would return the parent instead of the inflated root, and bind would then cast the wrong view.
   */
  @NonNull
  public static ActivityMemberShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_shop_order_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout that lacks a required id fails right after inflation,
    // not later when a field is first used.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in field order and returns a binding only
   * if all are found. rootView must also be a ConstraintLayout, or the cast before construction
   * fails.
   */
  @NonNull
  public static ActivityMemberShopOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Example: if ivCodeNext and ivOrderStatus are found but ivShopThumb is not, the block is
      // left with id equal to R.id.ivShopThumb and the remaining lookups never run.
      id = R.id.ivCodeNext;
      // findChildViewById returns null when no descendant has the id. If a view with that id
      // exists but has another class, the assignment to the typed local throws ClassCastException
      // instead.
      AppCompatImageView ivCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeNext == null) {
        break missingId;
      }

      id = R.id.ivOrderStatus;
      AppCompatImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatus == null) {
        break missingId;
      }

      id = R.id.ivShopThumb;
      RoundedImageView ivShopThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivShopThumb == null) {
        break missingId;
      }

      id = R.id.layoutGoods;
      RoundConstraintLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.layoutOrderStatus;
      RoundLinearLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      // As a plain View, any view class found under R.id.line1 passes this step.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvClickLook;
      AppCompatTextView tvClickLook = ViewBindings.findChildViewById(rootView, id);
      if (tvClickLook == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeSymbol;
      AppCompatTextView tvDeliveryTimeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeSymbol == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberCopy;
      AppCompatTextView tvOrderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberCopy == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberSymbol;
      AppCompatTextView tvOrderNumberSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberSymbol == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayTimeSymbol;
      AppCompatTextView tvPayTimeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeSymbol == null) {
        break missingId;
      }

      id = R.id.tvPriceAll;
      AppCompatTextView tvPriceAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAll == null) {
        break missingId;
      }

      id = R.id.tvPriceAllSymbol;
      AppCompatTextView tvPriceAllSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAllSymbol == null) {
        break missingId;
      }

      id = R.id.tvPricePreferential;
      AppCompatTextView tvPricePreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePreferential == null) {
        break missingId;
      }

      id = R.id.tvPricePreferentialSymbol;
      AppCompatTextView tvPricePreferentialSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePreferentialSymbol == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      AppCompatTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPriceSymbol;
      AppCompatTextView tvRealPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tvRedeemCodeSymbol;
      AppCompatTextView tvRedeemCodeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCodeSymbol == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      AppCompatTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvRoleNameSymbol;
      AppCompatTextView tvRoleNameSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleNameSymbol == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      AppCompatTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvServiceNameSymbol;
      AppCompatTextView tvServiceNameSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNameSymbol == null) {
        break missingId;
      }

      id = R.id.tvShopDesc;
      AppCompatTextView tvShopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDesc == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Last of the thirty lookups; reaching the return below means every local is non-null.
      id = R.id.tvShopNumber;
      AppCompatTextView tvShopNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNumber == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another class that still
      // holds all thirty ids throws ClassCastException here rather than the missing-view error.
      return new ActivityMemberShopOrderDetailBinding((ConstraintLayout) rootView, ivCodeNext,
          ivOrderStatus, ivShopThumb, layoutGoods, layoutOrderStatus, line1, tvClickLook,
          tvDeliveryTime, tvDeliveryTimeSymbol, tvGameName, tvOrderNumber, tvOrderNumberCopy,
          tvOrderNumberSymbol, tvOrderStatus, tvPayTime, tvPayTimeSymbol, tvPriceAll,
          tvPriceAllSymbol, tvPricePreferential, tvPricePreferentialSymbol, tvRealPrice,
          tvRealPriceSymbol, tvRedeemCodeSymbol, tvRoleName, tvRoleNameSymbol, tvServiceName,
          tvServiceNameSymbol, tvShopDesc, tvShopName, tvShopNumber);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, for example one ending in id/tvShopName, which is easier to trace than the raw number.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches failures from bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
