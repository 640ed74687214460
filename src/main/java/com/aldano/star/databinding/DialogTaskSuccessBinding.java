/*
 * Binds the layout dialog_task_success to typed references for its root ConstraintLayout and seven
 * children, one of them typed only as View. inflate builds the tree and delegates to bind. bind
 * resolves the seven ids in sequence and reaches the private constructor only once every lookup
 * has returned a view. The first id with no matching view ends the search, and its resource name
 * goes into a NullPointerException, so callers get either a complete binding or an exception.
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

public final class DialogTaskSuccessBinding implements ViewBinding {
  /**
   * The root that getRoot returns, set once from the view that bind receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinSymbol;

  @NonNull
  public final AppCompatTextView tvCoinSymbol2;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  private DialogTaskSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinSymbol, @NonNull AppCompatTextView tvCoinSymbol2,
      @NonNull RoundTextView tvConfirm, @NonNull AppCompatTextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvCoinSymbol2 = tvCoinSymbol2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. The optional
    // attach then happens through addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_task_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // The block exits either by the return at its end or by a break, and only a break reaches the
    // throw below. For example, if ivClose, tvCoin and tvCoinSymbol resolve but tvCoinSymbol2 does
    // not, id still holds tvCoinSymbol2, and tvConfirm, tvTitle and viewBg are never searched.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvCoinSymbol2;
      AppCompatTextView tvCoinSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // Because viewBg is typed as plain View, a view of any class with this id satisfies the
      // lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogTaskSuccessBinding((ConstraintLayout) rootView, ivClose, tvCoin,
          tvCoinSymbol, tvCoinSymbol2, tvConfirm, tvTitle, viewBg);
    }
    // getResourceName yields the full package:type/entry form of the id, which makes the failing
    // view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
