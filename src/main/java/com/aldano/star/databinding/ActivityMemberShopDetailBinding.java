/*
 * Wraps the inflated member shop detail layout in one object whose final fields hold its root plus
 * twenty-one child views found by id. Callers either inflate through one of the two inflate
 * overloads, both of which end in bind, or pass an existing root to bind directly. bind resolves
 * the children in declaration order and constructs the binding only when every one is present. A
 * single missing view turns into an exception carrying its resource name, so a partly filled
 * binding is never returned. Unlike the member shop binding, refreshLayout here is a distinct
 * SmartRefreshLayout found by its own id, and the root is cast only when the binding is built.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberShopDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout only at construction and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLoginAgreement;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShopSellOut;

  @NonNull
  public final AppCompatImageView ivShopThumb;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final View line1;

  /**
   * A separate child found by id, not the root. Code that treats it as the screen's root view
   * would target the wrong object.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvBuyNow;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvDiscountsLabel;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final AppCompatTextView tvShopCoinSymbol;

  @NonNull
  public final RoundTextView tvShopQuota;

  @NonNull
  public final AppCompatTextView tvStock;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewShopForeground;

  @NonNull
  public final View viewShopThumbBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself validates nothing.
   */
  private ActivityMemberShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLoginAgreement, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShopSellOut, @NonNull AppCompatImageView ivShopThumb,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull View line1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull RoundTextView tvBuyNow, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvDesc, @NonNull RoundTextView tvDiscountsLabel,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvServiceAgreement,
      @NonNull AppCompatTextView tvShopCoinSymbol, @NonNull RoundTextView tvShopQuota,
      @NonNull AppCompatTextView tvStock, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBackground, @NonNull View viewShopForeground,
      @NonNull View viewShopThumbBg) {
    this.rootView = rootView;
    this.cbLoginAgreement = cbLoginAgreement;
    this.ivBack = ivBack;
    this.ivShopSellOut = ivShopSellOut;
    this.ivShopThumb = ivShopThumb;
    this.layoutTitleContent = layoutTitleContent;
    this.line1 = line1;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBuyNow = tvBuyNow;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvDiscountsLabel = tvDiscountsLabel;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvShopCoinSymbol = tvShopCoinSymbol;
    this.tvShopQuota = tvShopQuota;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
    this.viewShopForeground = viewShopForeground;
    this.viewShopThumbBg = viewShopThumbBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // then searches. Requesting attachment here would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_member_shop_detail, parent, false);
    // Attachment happens only after inflation. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated anywhere from this layout. The root must be a ConstraintLayout and
   * must contain all twenty-one ids searched for below.
   */
  @NonNull
  public static ActivityMemberShopDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. id is reassigned before every search, so when the block is
    // left it always matches the lookup that failed.
    missingId: {
      id = R.id.cbLoginAgreement;
      CheckBox cbLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Looked up and null-checked like any other child. A layout without this id fails here
      // before the remaining fourteen lookups run.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      RoundTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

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

      id = R.id.tvDiscountsLabel;
      RoundTextView tvDiscountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsLabel == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvShopCoinSymbol;
      AppCompatTextView tvShopCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCoinSymbol == null) {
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

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewShopForeground;
      View viewShopForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewShopForeground == null) {
        break missingId;
      }

      id = R.id.viewShopThumbBg;
      View viewShopThumbBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShopThumbBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens here, so a root of
      // another type throws ClassCastException even though all children were found.
      return new ActivityMemberShopDetailBinding((ConstraintLayout) rootView, cbLoginAgreement,
          ivBack, ivShopSellOut, ivShopThumb, layoutTitleContent, line1, refreshLayout, toolbar,
          tvBuyNow, tvCoin, tvDesc, tvDiscountsLabel, tvPrivacyAgreement, tvServiceAgreement,
          tvShopCoinSymbol, tvShopQuota, tvStock, tvTitle, viewBackground, viewShopForeground,
          viewShopThumbBg);
    }
    // Example: on a layout lacking tvStock, the sixteen earlier lookups succeed. The break leaves
    // id at R.id.tvStock, and the message reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get no compile-time prompt. A layout that does not match this binding
    // surfaces only at runtime, during inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
