/*
 * Binds the ios_bottom_dialog layout, rooted at a RelativeLayout, to typed fields for its cancel
 * text, title parts and two containers. inflate always inflates detached, adds the view to the
 * parent only when asked, then calls bind. bind finds every child by id under the root before
 * construction, so a returned binding has no null fields.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class IosBottomDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout optionsLayout;

  public IosBottomDialogBinding(@NonNull RelativeLayout root, @NonNull TextView cancelText,
      @NonNull LinearLayout bottomLayout, @NonNull View titleLine, @NonNull TextView titleText,
      @NonNull LinearLayout optionsLayout) {
    this.root = root;
    this.cancelText = cancelText;
    this.bottomLayout = bottomLayout;
    this.titleLine = titleLine;
    this.titleText = titleText;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent.addView below is the only attach step; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.ios_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosBottomDialogBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so its id can be reported.
    int id;
    // Lookups run in field order and id keeps the last one tried, so the exception names the first
    // child that is missing.
    missingId: {
      id = R.id.bottom_dialog_cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.options_ll;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new IosBottomDialogBinding((RelativeLayout) rootView, cancelText, bottomLayout,
          titleLine, titleText, optionsLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
