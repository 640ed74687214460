/*
 * Binds the dialog_notification_reminder layout, which needs a RelativeLayout as its root, to
 * typed fields for its content container and four text views. inflate builds the tree and hands
 * its root to bind. bind resolves clContent, tvGotoOpen, tvHint, tvNextTime and tvTitle in that
 * order and either builds the instance or throws for the first one that is absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogNotificationReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared as RoundTextView while the other text fields are plain TextView, so the layout's view
   * under tvGotoOpen must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundTextView tvGotoOpen;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTitle;

  private DialogNotificationReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RoundTextView tvGotoOpen,
      @NonNull TextView tvHint, @NonNull TextView tvNextTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvGotoOpen = tvGotoOpen;
    this.tvHint = tvHint;
    this.tvNextTime = tvNextTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves the root without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets inflate return the RelativeLayout root itself;
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.dialog_notification_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tvGotoOpen;
      RoundTextView tvGotoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoOpen == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class makes this cast throw even though
      // all five children were found.
      return new DialogNotificationReminderBinding((RelativeLayout) rootView, clContent,
          tvGotoOpen, tvHint, tvNextTime, tvTitle);
    }
    // Only reachable through a break, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
