/*
 * Binds the item_member_shop layout, whose root is a CardView holding twelve child views: text
 * views, two image views, two RoundTextViews and two plain Views. Callers create it through one of
 * the inflate overloads, which inflate the layout and hand the root to bind. Alternatively, they
 * call bind directly on a view they already inflated. bind checks each of the twelve ids in turn
 * and throws on the first one absent, so every public field of a built binding is non-null.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemMemberShopBinding implements ViewBinding {
  /**
   * Kept private with the CardView type; callers reach it only through getRoot, whose return type
   * is narrowed from View to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView guideDiscounts;

  @NonNull
  public final AppCompatImageView ivShopSellOut;

  @NonNull
  public final AppCompatImageView ivShopThumb;

  @NonNull
  public final RoundTextView tvDiscountsLabel;

  @NonNull
  public final AppCompatTextView tvShopCoin;

  @NonNull
  public final AppCompatTextView tvShopCoinOriginal;

  @NonNull
  public final AppCompatTextView tvShopCoinSymbol;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final RoundTextView tvShopQuota;

  @NonNull
  public final AppCompatTextView tvShopStock;

  @NonNull
  public final View viewShopForeground;

  @NonNull
  public final View viewShopThumbBg;

  /**
   * Only bind calls this constructor, after all twelve lookups have succeeded.
   */
  private ItemMemberShopBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView guideDiscounts, @NonNull AppCompatImageView ivShopSellOut,
      @NonNull AppCompatImageView ivShopThumb, @NonNull RoundTextView tvDiscountsLabel,
      @NonNull AppCompatTextView tvShopCoin, @NonNull AppCompatTextView tvShopCoinOriginal,
      @NonNull AppCompatTextView tvShopCoinSymbol, @NonNull AppCompatTextView tvShopName,
      @NonNull RoundTextView tvShopQuota, @NonNull AppCompatTextView tvShopStock,
      @NonNull View viewShopForeground, @NonNull View viewShopThumbBg) {
    this.rootView = rootView;
    this.guideDiscounts = guideDiscounts;
    this.ivShopSellOut = ivShopSellOut;
    this.ivShopThumb = ivShopThumb;
    this.tvDiscountsLabel = tvDiscountsLabel;
    this.tvShopCoin = tvShopCoin;
    this.tvShopCoinOriginal = tvShopCoinOriginal;
    this.tvShopCoinSymbol = tvShopCoinSymbol;
    this.tvShopName = tvShopName;
    this.tvShopQuota = tvShopQuota;
    this.tvShopStock = tvShopStock;
    this.viewShopForeground = viewShopForeground;
    this.viewShopThumbBg = viewShopThumbBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a standalone row: no parent is given, so no layout params from a
    // container are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the parent's layout param
    // type. The returned root is the inflated view itself, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_member_shop, parent, false);
    // When attaching, parent must be non-null; addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberShopBinding bind(@NonNull View rootView) {
    int id;
    // The id variable doubles as error state: it is overwritten before each lookup, so on a break
    // it identifies the view that returned null. If guideDiscounts through tvShopStock are all
    // found but viewShopForeground is not, the exception names viewShopForeground.
    missingId: {
      id = R.id.guideDiscounts;
      AppCompatTextView guideDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (guideDiscounts == null) {
        break missingId;
      }

      id = R.id.ivShopSellOut;
      AppCompatImageView ivShopSellOut = ViewBindings.findChildViewById(rootView, id);
      if (ivShopSellOut == null) {
        break missingId;
      }

      id = R.id.ivShopThumb;
      AppCompatImageView ivShopThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivShopThumb == null) {
        break missingId;
      }

      id = R.id.tvDiscountsLabel;
      RoundTextView tvDiscountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsLabel == null) {
        break missingId;
      }

      id = R.id.tvShopCoin;
      AppCompatTextView tvShopCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCoin == null) {
        break missingId;
      }

      id = R.id.tvShopCoinOriginal;
      AppCompatTextView tvShopCoinOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCoinOriginal == null) {
        break missingId;
      }

      id = R.id.tvShopCoinSymbol;
      AppCompatTextView tvShopCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopQuota;
      RoundTextView tvShopQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvShopQuota == null) {
        break missingId;
      }

      id = R.id.tvShopStock;
      AppCompatTextView tvShopStock = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStock == null) {
        break missingId;
      }

      id = R.id.viewShopForeground;
      // Declared as plain View, so any view class carrying this id satisfies the lookup; only its
      // presence is checked.
      View viewShopForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewShopForeground == null) {
        break missingId;
      }

      id = R.id.viewShopThumbBg;
      View viewShopThumbBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShopThumbBg == null) {
        break missingId;
      }

      // The cast to CardView is unchecked. A root of another class throws ClassCastException here,
      // after all twelve children were already found.
      return new ItemMemberShopBinding((CardView) rootView, guideDiscounts, ivShopSellOut,
          ivShopThumb, tvDiscountsLabel, tvShopCoin, tvShopCoinOriginal, tvShopCoinSymbol, tvShopName,
          tvShopQuota, tvShopStock, viewShopForeground, viewShopThumbBg);
    }
    // Resolves the failing id to its resource name for a readable message. The failure surfaces as
    // NullPointerException, not as an exception type specific to binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
