/*
 * Binds the dialog_option_picker layout to a close icon, a confirm text, a title and an
 * OptionWheelLayout from the wheelpicker library, all under a RoundConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind resolves ivClose, tvEnter, tvTitle and wheelOption
 * in that order and constructs the binding only when every one exists.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogOptionPickerBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the wheelpicker library's OptionWheelLayout, so the layout must use that widget under
   * this id; callers reach the wheel's own API directly through this field.
   */
  @NonNull
  public final OptionWheelLayout wheelOption;

  private DialogOptionPickerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundTextView tvEnter, @NonNull TextView tvTitle,
      @NonNull OptionWheelLayout wheelOption) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.wheelOption = wheelOption;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-derived LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_option_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelOption;
      OptionWheelLayout wheelOption = ViewBindings.findChildViewById(rootView, id);
      if (wheelOption == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the cast fails with ClassCastException if
      // the root is not a RoundConstraintLayout.
      return new DialogOptionPickerBinding((RoundConstraintLayout) rootView, ivClose, tvEnter,
          tvTitle, wheelOption);
    }
    // The message carries the resource name of the first absent view, for example the wheelOption
    // entry if only the wheel were removed from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
