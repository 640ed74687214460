/*
 * Binds the views of the dialog_game_reservation_item_more layout to typed final fields. Both
 * inflate overloads pass the inflated root to bind, which looks up the five required child ids in
 * a fixed order. It returns a binding only when all five are found and otherwise throws, naming
 * the first absent id. getRoot returns the RelativeLayout that bind cast the root to.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogGameReservationItemMoreBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, so a layout whose root is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 操作按钮图标
   */
  @NonNull
  public final AppCompatImageView ivOperationIcon;

  /**
   * 取消预约
   */
  @NonNull
  public final LinearLayoutCompat llCancelReservation;

  /**
   * Bound from id llOperation and, like every public field, non-null once bind returns, because
   * bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat llOperation;

  /**
   * 取消按钮
   */
  @NonNull
  public final RoundTextView tvCancel;

  /**
   * 操作按钮名称
   */
  @NonNull
  public final AppCompatTextView tvOperationName;

  private DialogGameReservationItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivOperationIcon,
      @NonNull LinearLayoutCompat llCancelReservation, @NonNull LinearLayoutCompat llOperation,
      @NonNull RoundTextView tvCancel, @NonNull AppCompatTextView tvOperationName) {
    this.rootView = rootView;
    this.ivOperationIcon = ivOperationIcon;
    this.llCancelReservation = llCancelReservation;
    this.llOperation = llOperation;
    this.tvCancel = tvCancel;
    this.tvOperationName = tvOperationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameReservationItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameReservationItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, so the parent only supplies layout params here; attaching
    // is a separate addView, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_game_reservation_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameReservationItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, and the code below reports it.
    missingId: {
      id = R.id.ivOperationIcon;
      AppCompatImageView ivOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationIcon == null) {
        break missingId;
      }

      id = R.id.llCancelReservation;
      LinearLayoutCompat llCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReservation == null) {
        break missingId;
      }

      id = R.id.llOperation;
      LinearLayoutCompat llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOperationName;
      AppCompatTextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      return new DialogGameReservationItemMoreBinding((RelativeLayout) rootView, ivOperationIcon,
          llCancelReservation, llOperation, tvCancel, tvOperationName);
    }
    // Turns the id into its full resource name, for example one ending in id/tvCancel when
    // tvCancel is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
