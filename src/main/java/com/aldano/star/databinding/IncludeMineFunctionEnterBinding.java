/*
 * Wraps the views of the include_mine_function_enter layout: a ConstraintLayout root holding three
 * RoundConstraintLayout panels, each with an image and a text, plus two plain views. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find. Otherwise it returns an instance whose final
 * fields keep the found views. Callers reach the tree through getRoot and the public fields, and
 * none of them change after construction.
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
import com.aldano.star.R;

public final class IncludeMineFunctionEnterBinding implements ViewBinding {
  /**
   * Holds the same object as layoutFunctionEnterRoot, because bind passes the root view for both.
   * It is private and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clExchangeCenter;

  @NonNull
  public final RoundConstraintLayout clMemberShop;

  @NonNull
  public final RoundConstraintLayout clRecharge;

  @NonNull
  public final AppCompatImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivMemberShop;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final ConstraintLayout layoutFunctionEnterRoot;

  @NonNull
  public final AppCompatTextView tvExchangeCenterTitle;

  @NonNull
  public final AppCompatTextView tvMemberShopTitle;

  @NonNull
  public final AppCompatTextView tvRecharge;

  @NonNull
  public final View viewMarginLeft;

  @NonNull
  public final View viewMarginRight;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private IncludeMineFunctionEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clExchangeCenter, @NonNull RoundConstraintLayout clMemberShop,
      @NonNull RoundConstraintLayout clRecharge, @NonNull AppCompatImageView ivExchange,
      @NonNull AppCompatImageView ivMemberShop, @NonNull AppCompatImageView ivRecharge,
      @NonNull ConstraintLayout layoutFunctionEnterRoot,
      @NonNull AppCompatTextView tvExchangeCenterTitle,
      @NonNull AppCompatTextView tvMemberShopTitle, @NonNull AppCompatTextView tvRecharge,
      @NonNull View viewMarginLeft, @NonNull View viewMarginRight) {
    this.rootView = rootView;
    this.clExchangeCenter = clExchangeCenter;
    this.clMemberShop = clMemberShop;
    this.clRecharge = clRecharge;
    this.ivExchange = ivExchange;
    this.ivMemberShop = ivMemberShop;
    this.ivRecharge = ivRecharge;
    this.layoutFunctionEnterRoot = layoutFunctionEnterRoot;
    this.tvExchangeCenterTitle = tvExchangeCenterTitle;
    this.tvMemberShopTitle = tvMemberShopTitle;
    this.tvRecharge = tvRecharge;
    this.viewMarginLeft = viewMarginLeft;
    this.viewMarginRight = viewMarginRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineFunctionEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineFunctionEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, with layout params taken
    // from parent, instead of returning parent. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.include_mine_function_enter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMineFunctionEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it holds the id of the first view that was not
    // found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below.
    // The block cannot complete normally, because it ends in a return.
    missingId: {
      // Lookups run in this order, so the first absent id in this sequence is the one reported. A
      // view found under an id but of another class fails with ClassCastException at the
      // assignment, not with the missing-view message.
      id = R.id.clExchangeCenter;
      RoundConstraintLayout clExchangeCenter = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeCenter == null) {
        break missingId;
      }

      id = R.id.clMemberShop;
      RoundConstraintLayout clMemberShop = ViewBindings.findChildViewById(rootView, id);
      if (clMemberShop == null) {
        break missingId;
      }

      id = R.id.clRecharge;
      RoundConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      AppCompatImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivMemberShop;
      AppCompatImageView ivMemberShop = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberShop == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      AppCompatImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, because findChildViewById searches only
      // the root's children. If the root is a ViewGroup of another type, this throws
      // ClassCastException after the six lookups above have succeeded.
      ConstraintLayout layoutFunctionEnterRoot = (ConstraintLayout) rootView;

      id = R.id.tvExchangeCenterTitle;
      AppCompatTextView tvExchangeCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberShopTitle;
      AppCompatTextView tvMemberShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShopTitle == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.viewMarginLeft;
      View viewMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginLeft == null) {
        break missingId;
      }

      id = R.id.viewMarginRight;
      View viewMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new IncludeMineFunctionEnterBinding((ConstraintLayout) rootView, clExchangeCenter,
          clMemberShop, clRecharge, ivExchange, ivMemberShop, ivRecharge, layoutFunctionEnterRoot,
          tvExchangeCenterTitle, tvMemberShopTitle, tvRecharge, viewMarginLeft, viewMarginRight);
    }
    // Turns the numeric id into its full resource name. For example, if tvRecharge were absent,
    // the message would end in a name of the form package:id/tvRecharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
