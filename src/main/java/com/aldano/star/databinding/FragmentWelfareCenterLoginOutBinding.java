/*
 * Binds the logged-out welfare section, a ConstraintLayout that holds an error card, an error view
 * and six text views. bind checks the children one at a time and stops at the first one that is
 * absent. It records that child's id so the thrown message names it. The root is exposed twice, as
 * getRoot and as layoutWelfareLoginOut. The enclosing welfare-center binding obtains this holder
 * by calling bind on its layoutLoginOut child.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;

public final class FragmentWelfareCenterLoginOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewError;

  @NonNull
  public final ErrorView errorView;

  /**
   * Same object as rootView, since bind assigns the root here instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout layoutWelfareLoginOut;

  @NonNull
  public final AppCompatTextView tvCoinBalanceOut;

  @NonNull
  public final AppCompatTextView tvCoinBalanceSymbolOut;

  @NonNull
  public final AppCompatTextView tvCoinTodayOut;

  @NonNull
  public final AppCompatTextView tvCoinTodaySymbolOut;

  @NonNull
  public final AppCompatTextView tvObtainRecordOut;

  @NonNull
  public final AppCompatTextView tvRuleOut;

  private FragmentWelfareCenterLoginOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewError, @NonNull ErrorView errorView,
      @NonNull ConstraintLayout layoutWelfareLoginOut, @NonNull AppCompatTextView tvCoinBalanceOut,
      @NonNull AppCompatTextView tvCoinBalanceSymbolOut,
      @NonNull AppCompatTextView tvCoinTodayOut,
      @NonNull AppCompatTextView tvCoinTodaySymbolOut,
      @NonNull AppCompatTextView tvObtainRecordOut, @NonNull AppCompatTextView tvRuleOut) {
    this.rootView = rootView;
    this.cardViewError = cardViewError;
    this.errorView = errorView;
    this.layoutWelfareLoginOut = layoutWelfareLoginOut;
    this.tvCoinBalanceOut = tvCoinBalanceOut;
    this.tvCoinBalanceSymbolOut = tvCoinBalanceSymbolOut;
    this.tvCoinTodayOut = tvCoinTodayOut;
    this.tvCoinTodaySymbolOut = tvCoinTodaySymbolOut;
    this.tvObtainRecordOut = tvObtainRecordOut;
    this.tvRuleOut = tvRuleOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareCenterLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareCenterLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare_center_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareCenterLoginOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewError;
      // Lookups follow field order. Each check overwrites id first, so at a break it holds the id
      // of the view that failed.
      CardView cardViewError = ViewBindings.findChildViewById(rootView, id);
      if (cardViewError == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast here, before the text views are checked, so a root that is not a
      // ConstraintLayout throws ClassCastException even if a later child is missing.
      ConstraintLayout layoutWelfareLoginOut = (ConstraintLayout) rootView;

      // Example: if tvCoinTodayOut is the first absent child, the four lookups before it succeed
      // and id is set to R.id.tvCoinTodayOut. The break then skips the last two lookups, and the
      // message names tvCoinTodayOut.
      id = R.id.tvCoinBalanceOut;
      AppCompatTextView tvCoinBalanceOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalanceOut == null) {
        break missingId;
      }

      id = R.id.tvCoinBalanceSymbolOut;
      AppCompatTextView tvCoinBalanceSymbolOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalanceSymbolOut == null) {
        break missingId;
      }

      id = R.id.tvCoinTodayOut;
      AppCompatTextView tvCoinTodayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTodayOut == null) {
        break missingId;
      }

      id = R.id.tvCoinTodaySymbolOut;
      AppCompatTextView tvCoinTodaySymbolOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTodaySymbolOut == null) {
        break missingId;
      }

      id = R.id.tvObtainRecordOut;
      AppCompatTextView tvObtainRecordOut = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainRecordOut == null) {
        break missingId;
      }

      id = R.id.tvRuleOut;
      AppCompatTextView tvRuleOut = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOut == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as layoutWelfareLoginOut, after all
      // eight children have been found.
      return new FragmentWelfareCenterLoginOutBinding((ConstraintLayout) rootView, cardViewError,
          errorView, layoutWelfareLoginOut, tvCoinBalanceOut, tvCoinBalanceSymbolOut,
          tvCoinTodayOut, tvCoinTodaySymbolOut, tvObtainRecordOut, tvRuleOut);
    }
    // Turns the numeric id left by the failed check into its resource name, so the error
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
