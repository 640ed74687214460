/*
 * Ties the shop detail layout to typed fields. inflate turns R.layout.activity_shop_detail into a
 * view tree and hands its root to bind. bind looks up thirteen id'd views beneath that root and
 * builds an instance only when it has found all of them. It can also be called on a view already
 * inflated from the same layout. Instances share no state: each one holds the views of a single
 * tree, and the root is reached through getRoot.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the shop detail layout. Every field is non-null once bind() returns.
 */
public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, handed out by getRoot to meet the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoinSymbol;

  @NonNull
  public final AppCompatImageView ivShopSellOut;

  @NonNull
  public final AppCompatImageView ivShopThumb;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvExchanged;

  @NonNull
  public final RoundTextView tvShopQuota;

  @NonNull
  public final AppCompatTextView tvStock;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewShopForeground;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCoinSymbol,
      @NonNull AppCompatImageView ivShopSellOut,
      @NonNull AppCompatImageView ivShopThumb,
      @NonNull ConstraintLayout layoutTitleContent,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvDesc,
      @NonNull RoundTextView tvExchanged,
      @NonNull RoundTextView tvShopQuota,
      @NonNull AppCompatTextView tvStock,
      @NonNull AppCompatTextView tvTitle,
      @NonNull View viewShopForeground) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCoinSymbol = ivCoinSymbol;
    this.ivShopSellOut = ivShopSellOut;
    this.ivShopThumb = ivShopThumb;
    this.layoutTitleContent = layoutTitleContent;
    this.refreshLayout = refreshLayout;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvExchanged = tvExchanged;
    this.tvShopQuota = tvShopQuota;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.viewShopForeground = viewShopForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. With attachToRoot true,
    // inflate would return parent instead of the new root, and bind would then look for views
    // under the wrong view.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // Any failed lookup breaks out to the throw below. The return inside this block runs only
    // after every lookup has succeeded.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoinSymbol;
      AppCompatImageView ivCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSymbol == null) {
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

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If both tvCoin and tvDesc were missing, this check breaks first and the error names
      // tvCoin, so tvDesc and the later ids are never checked.
      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExchanged;
      RoundTextView tvExchanged = ViewBindings.findChildViewById(rootView, id);
      if (tvExchanged == null) {
        break missingId;
      }

      id = R.id.tvShopQuota;
      RoundTextView tvShopQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvShopQuota == null) {
        break missingId;
      }

      id = R.id.tvStock;
      AppCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewShopForeground;
      View viewShopForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewShopForeground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityShopDetailBinding((ConstraintLayout) rootView, ivBack, ivCoinSymbol, ivShopSellOut, ivShopThumb, layoutTitleContent, refreshLayout, tvCoin, tvDesc, tvExchanged, tvShopQuota, tvStock, tvTitle, viewShopForeground);
    }
    // Turns the numeric id into its resource name, of the form package:id/tvStock, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails at bind time, so no instance is ever left with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
