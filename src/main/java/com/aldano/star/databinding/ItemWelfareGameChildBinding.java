/*
 * Binds the item_welfare_game_child layout: a progress bar and its text, a name, an info line and
 * a rounded gift-state label, held as non-null fields. Callers get an instance only through
 * inflate or bind, and inflate always ends in bind. bind finds the five children in a fixed order
 * and either builds the binding or throws with the first missing id. getRoot returns the root
 * ConstraintLayout that was passed to bind.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemWelfareGameChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final AppCompatTextView tvGameChildInfo;

  @NonNull
  public final AppCompatTextView tvGameChildName;

  @NonNull
  public final RoundTextView tvGameGiftState;

  @NonNull
  public final AppCompatTextView tvTaskProgress;

  private ItemWelfareGameChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar taskProgress, @NonNull AppCompatTextView tvGameChildInfo,
      @NonNull AppCompatTextView tvGameChildName, @NonNull RoundTextView tvGameGiftState,
      @NonNull AppCompatTextView tvTaskProgress) {
    this.rootView = rootView;
    this.taskProgress = taskProgress;
    this.tvGameChildInfo = tvGameChildInfo;
    this.tvGameChildName = tvGameChildName;
    this.tvGameGiftState = tvGameGiftState;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareGameChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the item detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareGameChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item root; the manual addView below
    // then attaches it only on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_game_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareGameChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with taskProgress, and id is updated before each one. If taskProgress and
      // tvGameChildInfo exist but tvGameChildName does not, the break carries tvGameChildName's id
      // and the last two lookups never run.
      id = R.id.taskProgress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.tvGameChildInfo;
      AppCompatTextView tvGameChildInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChildInfo == null) {
        break missingId;
      }

      id = R.id.tvGameChildName;
      AppCompatTextView tvGameChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameChildName == null) {
        break missingId;
      }

      id = R.id.tvGameGiftState;
      RoundTextView tvGameGiftState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameGiftState == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress;
      AppCompatTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemWelfareGameChildBinding((ConstraintLayout) rootView, taskProgress,
          tvGameChildInfo, tvGameChildName, tvGameGiftState, tvTaskProgress);
    }
    // The resource name, in package:type/entry form, makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
