/*
 * Holds typed references to the root and the twenty-four id-bearing child views of the
 * dialog_member_shop_buy layout, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves each child id in a fixed
 * order and constructs an instance only once all of them are found. The layout's root must itself
 * be a RoundConstraintLayout because bind casts it to that class. Every field is final and
 * assigned once in the private constructor, so an instance points at the views that were present
 * when bind ran.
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
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Implementing ViewBinding lets generic dialog or adapter code get the root through getRoot
 * without knowing this concrete class.
 */
public final class DialogMemberShopBuyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCouponNext;

  @NonNull
  public final AppCompatImageView ivCut;

  @NonNull
  public final AppCompatImageView ivRoleNext;

  @NonNull
  public final ConstraintLayout layoutBuyNumber;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  /**
   * Bound as RoundConstraintLayout, unlike the plain ConstraintLayout containers around it, so the
   * layout must declare this id with that class or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout layoutNumber;

  @NonNull
  public final ConstraintLayout layoutRole;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineAdd;

  @NonNull
  public final View lineCut;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinSymbol;

  @NonNull
  public final AppCompatTextView tvCoinTotal;

  /**
   * The confirm button is the only RoundTextView among the text fields; changing its class in the
   * layout means changing this field type and the matching local in bind together.
   */
  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCouponSelector;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPreferential;

  @NonNull
  public final AppCompatTextView tvPreferentialDesc;

  @NonNull
  public final AppCompatTextView tvRoleSelector;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopMargin;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup returned non-null; the parameter order must match the argument list in bind.
   */
  private DialogMemberShopBuyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCouponNext, @NonNull AppCompatImageView ivCut,
      @NonNull AppCompatImageView ivRoleNext, @NonNull ConstraintLayout layoutBuyNumber,
      @NonNull ConstraintLayout layoutCoupon, @NonNull RoundConstraintLayout layoutNumber,
      @NonNull ConstraintLayout layoutRole, @NonNull View line1, @NonNull View line2,
      @NonNull View lineAdd, @NonNull View lineCut, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinSymbol, @NonNull AppCompatTextView tvCoinTotal,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvCouponSelector,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvPreferential,
      @NonNull AppCompatTextView tvPreferentialDesc, @NonNull AppCompatTextView tvRoleSelector,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivCouponNext = ivCouponNext;
    this.ivCut = ivCut;
    this.ivRoleNext = ivRoleNext;
    this.layoutBuyNumber = layoutBuyNumber;
    this.layoutCoupon = layoutCoupon;
    this.layoutNumber = layoutNumber;
    this.layoutRole = layoutRole;
    this.line1 = line1;
    this.line2 = line2;
    this.lineAdd = lineAdd;
    this.lineCut = lineCut;
    this.tvCoin = tvCoin;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvCoinTotal = tvCoinTotal;
    this.tvConfirm = tvConfirm;
    this.tvCouponSelector = tvCouponSelector;
    this.tvNumber = tvNumber;
    this.tvPreferential = tvPreferential;
    this.tvPreferentialDesc = tvPreferentialDesc;
    this.tvRoleSelector = tvRoleSelector;
    this.tvTitle = tvTitle;
    this.viewTopMargin = viewTopMargin;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberShopBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so layout_width,
    // layout_height and other layout_ attributes on the root are not applied until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberShopBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root instead of parent. Passing parent still gives the root LayoutParams of the
    // parent's kind, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_member_shop_buy, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    // Binding after the optional addView means the returned object refers to the same views now
    // shown in parent.
    return bind(root);
  }

  @NonNull
  public static DialogMemberShopBuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The id variable holds the id of the lookup in progress, so after a break it names the view
    // that was absent. For example, if both ivCut and tvTitle were absent, ivCut is checked first
    // and is the one reported.
    missingId: {
      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCouponNext;
      AppCompatImageView ivCouponNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponNext == null) {
        break missingId;
      }

      id = R.id.ivCut;
      AppCompatImageView ivCut = ViewBindings.findChildViewById(rootView, id);
      if (ivCut == null) {
        break missingId;
      }

      id = R.id.ivRoleNext;
      AppCompatImageView ivRoleNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleNext == null) {
        break missingId;
      }

      id = R.id.layoutBuyNumber;
      ConstraintLayout layoutBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyNumber == null) {
        break missingId;
      }

      id = R.id.layoutCoupon;
      ConstraintLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      RoundConstraintLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layoutRole;
      ConstraintLayout layoutRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutRole == null) {
        break missingId;
      }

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

      id = R.id.lineAdd;
      View lineAdd = ViewBindings.findChildViewById(rootView, id);
      if (lineAdd == null) {
        break missingId;
      }

      id = R.id.lineCut;
      View lineCut = ViewBindings.findChildViewById(rootView, id);
      if (lineCut == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinSymbol;
      AppCompatTextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tvCoinTotal;
      AppCompatTextView tvCoinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotal == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCouponSelector;
      AppCompatTextView tvCouponSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSelector == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPreferential;
      AppCompatTextView tvPreferential = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.tvPreferentialDesc;
      AppCompatTextView tvPreferentialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferentialDesc == null) {
        break missingId;
      }

      id = R.id.tvRoleSelector;
      AppCompatTextView tvRoleSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSelector == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewTopMargin;
      View viewTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin == null) {
        break missingId;
      }


      // Reached only when all twenty-four lookups succeeded; the cast still throws
      // ClassCastException if the root view is not a RoundConstraintLayout.
      return new DialogMemberShopBuyBinding((RoundConstraintLayout) rootView, ivAdd, ivClose,
          ivCouponNext, ivCut, ivRoleNext, layoutBuyNumber, layoutCoupon, layoutNumber, layoutRole,
          line1, line2, lineAdd, lineCut, tvCoin, tvCoinSymbol, tvCoinTotal, tvConfirm,
          tvCouponSelector, tvNumber, tvPreferential, tvPreferentialDesc, tvRoleSelector, tvTitle, viewTopMargin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also escapes from both inflate overloads, which end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
