/*
 * Wraps the item_welfare_sign_in_week layout, whose root must be a ConstraintLayout holding one
 * AppCompatTextView with id tvWeekName. inflate creates the layout and bind finds that view,
 * throwing when it is absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemWelfareSignInWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeekName;

  private ItemWelfareSignInWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWeekName) {
    this.rootView = rootView;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareSignInWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareSignInWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welfare_sign_in_week, parent, false);
    // addView is called on parent directly, so attachToParent set to true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareSignInWeekBinding bind(@NonNull View rootView) {
    // With only one view to find, the id is used directly and needs no labelled block; the failure
    // message has the same form as in the larger bindings.
    AppCompatTextView tvWeekName = ViewBindings.findChildViewById(rootView, R.id.tvWeekName);
    if (tvWeekName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvWeekName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemWelfareSignInWeekBinding((ConstraintLayout) rootView, tvWeekName);
  }
}
