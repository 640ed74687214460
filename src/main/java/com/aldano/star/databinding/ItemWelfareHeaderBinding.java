/*
 * Gathers the views of the item_welfare_header layout into one object, so callers reach each child
 * through a typed field instead of repeated lookups. Either inflate overload creates the layout
 * and passes its root to bind, and bind can also be called on a root that is already inflated.
 * bind looks up all twenty-four child ids in a fixed order and calls the private constructor only
 * once every one is found, so a built binding never holds a null view. The first missing id stops
 * the search and is reported by its resource name in a NullPointerException.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ItemWelfareHeaderBinding implements ViewBinding {
  /**
   * The root view, kept private and handed out only through getRoot; bind casts the root to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below comes from the lookup in bind with the matching id, so none is null
   * while the binding exists.
   */
  @NonNull
  public final RoundConstraintLayout clExchangeCenter;

  @NonNull
  public final RoundConstraintLayout clGetCoin;

  @NonNull
  public final RoundConstraintLayout clMemberShop;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivGetCoin;

  @NonNull
  public final ImageView ivMemberShop;

  @NonNull
  public final RoundConstraintLayout layoutSignIn;

  /**
   * rvSignInContent and rvSignInWeek are only located here; this class sets no adapter on either,
   * so they show no items until an adapter is set elsewhere.
   */
  @NonNull
  public final RecyclerView rvSignInContent;

  @NonNull
  public final RecyclerView rvSignInWeek;

  @NonNull
  public final AppCompatTextView tvCoinBalance;

  @NonNull
  public final AppCompatTextView tvCoinBalanceSymbol;

  @NonNull
  public final AppCompatTextView tvCoinToday;

  @NonNull
  public final AppCompatTextView tvCoinTodaySymbol;

  @NonNull
  public final TextView tvExchangeCenterStatus;

  @NonNull
  public final TextView tvExchangeCenterTitle;

  @NonNull
  public final TextView tvGetCoinStatus;

  @NonNull
  public final TextView tvGetCoinTitle;

  @NonNull
  public final TextView tvMemberShopStatus;

  @NonNull
  public final TextView tvMemberShopTitle;

  @NonNull
  public final AppCompatTextView tvObtainRecord;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final RoundTextView tvSignInConfirm;

  /**
   * viewMarginLeft and viewMarginRight are typed as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View viewMarginLeft;

  @NonNull
  public final View viewMarginRight;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameter order must stay in step with the constructor call at the end of bind.
   */
  private ItemWelfareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clExchangeCenter, @NonNull RoundConstraintLayout clGetCoin,
      @NonNull RoundConstraintLayout clMemberShop, @NonNull ImageView ivExchange,
      @NonNull ImageView ivGetCoin, @NonNull ImageView ivMemberShop,
      @NonNull RoundConstraintLayout layoutSignIn, @NonNull RecyclerView rvSignInContent,
      @NonNull RecyclerView rvSignInWeek, @NonNull AppCompatTextView tvCoinBalance,
      @NonNull AppCompatTextView tvCoinBalanceSymbol, @NonNull AppCompatTextView tvCoinToday,
      @NonNull AppCompatTextView tvCoinTodaySymbol, @NonNull TextView tvExchangeCenterStatus,
      @NonNull TextView tvExchangeCenterTitle, @NonNull TextView tvGetCoinStatus,
      @NonNull TextView tvGetCoinTitle, @NonNull TextView tvMemberShopStatus,
      @NonNull TextView tvMemberShopTitle, @NonNull AppCompatTextView tvObtainRecord,
      @NonNull AppCompatTextView tvRule, @NonNull RoundTextView tvSignInConfirm,
      @NonNull View viewMarginLeft, @NonNull View viewMarginRight) {
    this.rootView = rootView;
    this.clExchangeCenter = clExchangeCenter;
    this.clGetCoin = clGetCoin;
    this.clMemberShop = clMemberShop;
    this.ivExchange = ivExchange;
    this.ivGetCoin = ivGetCoin;
    this.ivMemberShop = ivMemberShop;
    this.layoutSignIn = layoutSignIn;
    this.rvSignInContent = rvSignInContent;
    this.rvSignInWeek = rvSignInWeek;
    this.tvCoinBalance = tvCoinBalance;
    this.tvCoinBalanceSymbol = tvCoinBalanceSymbol;
    this.tvCoinToday = tvCoinToday;
    this.tvCoinTodaySymbol = tvCoinTodaySymbol;
    this.tvExchangeCenterStatus = tvExchangeCenterStatus;
    this.tvExchangeCenterTitle = tvExchangeCenterTitle;
    this.tvGetCoinStatus = tvGetCoinStatus;
    this.tvGetCoinTitle = tvGetCoinTitle;
    this.tvMemberShopStatus = tvMemberShopStatus;
    this.tvMemberShopTitle = tvMemberShopTitle;
    this.tvObtainRecord = tvObtainRecord;
    this.tvRule = tvRule;
    this.tvSignInConfirm = tvSignInConfirm;
    this.viewMarginLeft = viewMarginLeft;
    this.viewMarginRight = viewMarginRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, already cast, so no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ItemWelfareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root have no parent to resolve
    // against and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that parent's type, but always
    // passes false for attaching, so the inflater returns the layout root itself rather than the
    // parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.item_welfare_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Binds the freshly inflated root, so a layout that lacks any required id fails at once rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemWelfareHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id first and then looks it up, so breaking out leaves that id in place
    // for the message below. Example: if clExchangeCenter and clGetCoin exist but clMemberShop
    // does not, the third check breaks with id equal to R.id.clMemberShop, and the later ids are
    // never searched.
    missingId: {
      id = R.id.clExchangeCenter;
      // findChildViewById returns null when no child with this id exists; its generic result is
      // checked against the declared type on assignment, so a view of another class throws
      // ClassCastException instead of reaching the break.
      RoundConstraintLayout clExchangeCenter = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeCenter == null) {
        break missingId;
      }

      id = R.id.clGetCoin;
      RoundConstraintLayout clGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (clGetCoin == null) {
        break missingId;
      }

      id = R.id.clMemberShop;
      RoundConstraintLayout clMemberShop = ViewBindings.findChildViewById(rootView, id);
      if (clMemberShop == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivGetCoin;
      ImageView ivGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCoin == null) {
        break missingId;
      }

      id = R.id.ivMemberShop;
      ImageView ivMemberShop = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberShop == null) {
        break missingId;
      }

      id = R.id.layoutSignIn;
      RoundConstraintLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.rvSignInContent;
      // Lookups go on in declaration order, so when several views are absent only the first one is
      // ever reported.
      RecyclerView rvSignInContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInContent == null) {
        break missingId;
      }

      id = R.id.rvSignInWeek;
      RecyclerView rvSignInWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvSignInWeek == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      AppCompatTextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvCoinBalanceSymbol;
      AppCompatTextView tvCoinBalanceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalanceSymbol == null) {
        break missingId;
      }

      id = R.id.tvCoinToday;
      AppCompatTextView tvCoinToday = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinToday == null) {
        break missingId;
      }

      id = R.id.tvCoinTodaySymbol;
      AppCompatTextView tvCoinTodaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTodaySymbol == null) {
        break missingId;
      }

      id = R.id.tvExchangeCenterStatus;
      TextView tvExchangeCenterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCenterStatus == null) {
        break missingId;
      }

      id = R.id.tvExchangeCenterTitle;
      TextView tvExchangeCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCoinStatus;
      TextView tvGetCoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinStatus == null) {
        break missingId;
      }

      id = R.id.tvGetCoinTitle;
      TextView tvGetCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberShopStatus;
      TextView tvMemberShopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShopStatus == null) {
        break missingId;
      }

      id = R.id.tvMemberShopTitle;
      TextView tvMemberShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShopTitle == null) {
        break missingId;
      }

      id = R.id.tvObtainRecord;
      AppCompatTextView tvObtainRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainRecord == null) {
        break missingId;
      }

      id = R.id.tvRule;
      AppCompatTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSignInConfirm;
      RoundTextView tvSignInConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInConfirm == null) {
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

      // Reached only when all twenty-four lookups succeeded; the cast needs the root itself to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new ItemWelfareHeaderBinding((ConstraintLayout) rootView, clExchangeCenter, clGetCoin,
          clMemberShop, ivExchange, ivGetCoin, ivMemberShop, layoutSignIn, rvSignInContent,
          rvSignInWeek, tvCoinBalance, tvCoinBalanceSymbol, tvCoinToday, tvCoinTodaySymbol,
          tvExchangeCenterStatus, tvExchangeCenterTitle, tvGetCoinStatus, tvGetCoinTitle,
          tvMemberShopStatus, tvMemberShopTitle, tvObtainRecord, tvRule, tvSignInConfirm,
          viewMarginLeft, viewMarginRight);
    }
    // getResourceName gives the full package:type/entry name for the id, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the view name in the message, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
