/*
 * Binds the dialog_shop_exchanged layout, which has twenty required child views under a
 * RoundConstraintLayout root, to typed public fields. The children are images, text views, nested
 * layouts and four plain views. inflate builds the tree and hands its root to bind. bind runs
 * through every child ID in a fixed order and stops at the first one it cannot find, throwing with
 * that ID's resource name. Only when all twenty are present does it pass them, with the root, to
 * the private constructor. The resulting object holds final references that do not change
 * afterwards.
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

public final class DialogShopExchangedBinding implements ViewBinding {
  /**
   * Private root reference; getRoot exposes it as a RoundConstraintLayout so callers keep the
   * specific type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoinSymbol;

  @NonNull
  public final AppCompatImageView ivCut;

  @NonNull
  public final AppCompatImageView ivRoleNext;

  @NonNull
  public final ConstraintLayout layoutBuyNumber;

  @NonNull
  public final RoundConstraintLayout layoutNumber;

  @NonNull
  public final ConstraintLayout layoutRole;

  /**
   * line1, line2, lineAdd, lineCut and viewTopMargin are typed as plain View. Their lookups accept
   * any view class with the matching ID, and callers get only the View API on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineAdd;

  @NonNull
  public final View lineCut;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinSymbol;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvRoleSelector;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopMargin;

  /**
   * Private constructor whose parameter order must match the argument order in bind. Several
   * arguments share a type, so swapping two of them would still compile but assign the wrong
   * views.
   */
  private DialogShopExchangedBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCoinSymbol, @NonNull AppCompatImageView ivCut,
      @NonNull AppCompatImageView ivRoleNext, @NonNull ConstraintLayout layoutBuyNumber,
      @NonNull RoundConstraintLayout layoutNumber, @NonNull ConstraintLayout layoutRole,
      @NonNull View line1, @NonNull View line2, @NonNull View lineAdd, @NonNull View lineCut,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinSymbol, @NonNull RoundTextView tvConfirm,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvRoleSelector,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewTopMargin) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivCoinSymbol = ivCoinSymbol;
    this.ivCut = ivCut;
    this.ivRoleNext = ivRoleNext;
    this.layoutBuyNumber = layoutBuyNumber;
    this.layoutNumber = layoutNumber;
    this.layoutRole = layoutRole;
    this.line1 = line1;
    this.line2 = line2;
    this.lineAdd = lineAdd;
    this.lineCut = lineCut;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvConfirm = tvConfirm;
    this.tvNumber = tvNumber;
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
  public static DialogShopExchangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopExchangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to here. Attaching
    // happens only on the line below, when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_shop_exchanged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopExchangedBinding bind(@NonNull View rootView) {
    // Set to each ID before its lookup so that, after a break, it identifies the child that was
    // missing.
    int id;
    // Labeled block: a break from any of the twenty checks skips the constructor and jumps to the
    // error path at the end.
    missingId: {
      // Lookups follow this order, from ivAdd to viewTopMargin. When several views are missing,
      // the exception always names the earliest one in this sequence.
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

      id = R.id.ivCoinSymbol;
      AppCompatImageView ivCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSymbol == null) {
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

      // These lookups ask for a plain View, so any widget carrying the line1 ID passes this check
      // regardless of its class.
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

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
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

      // The root is cast to RoundConstraintLayout. Binding a tree whose root has another type
      // throws ClassCastException instead of returning a binding.
      return new DialogShopExchangedBinding((RoundConstraintLayout) rootView, ivAdd, ivClose,
          ivCoinSymbol, ivCut, ivRoleNext, layoutBuyNumber, layoutNumber, layoutRole, line1, line2,
          lineAdd, lineCut, tvBalance, tvCoin, tvCoinSymbol, tvConfirm, tvNumber, tvRoleSelector,
          tvTitle, viewTopMargin);
    }
    // Example: suppose the first fourteen lookups pass but tvCoinSymbol is absent. id then holds
    // R.id.tvCoinSymbol, and getResourceName turns it into the full resource name used in the
    // message. The lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
