/*
 * Wraps the login_hide_dialog layout, whose root must be a RelativeLayout, and exposes a nested
 * RelativeLayout, one RoundTextView and three TextViews as final fields. inflate creates the
 * layout and hands its root to bind, which looks up the five ids in order and throws on the first
 * one that is missing.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class LoginHideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHideContent;

  @NonNull
  public final RoundTextView tvConsent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvNo;

  private LoginHideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHideContent, @NonNull RoundTextView tvConsent,
      @NonNull TextView tvContent, @NonNull TextView tvHide, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.rlHideContent = rlHideContent;
    this.tvConsent = tvConsent;
    this.tvContent = tvContent;
    this.tvHide = tvHide;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_hide_dialog, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHideDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Four of the ids here use underscores (rl_hide_content, tv_content, tv_hide, tv_no) while
      // tvConsent does not; the fields are camel-case either way, so renaming an id in the layout
      // means changing the matching R.id constant here.
      id = R.id.rl_hide_content;
      RelativeLayout rlHideContent = ViewBindings.findChildViewById(rootView, id);
      if (rlHideContent == null) {
        break missingId;
      }

      id = R.id.tvConsent;
      // A view found under this id that is not a RoundTextView fails the type check on assignment
      // with ClassCastException.
      RoundTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Reached only after all five views were found; the cast requires the root itself to be a
      // RelativeLayout.
      return new LoginHideDialogBinding((RelativeLayout) rootView, rlHideContent, tvConsent,
          tvContent, tvHide, tvNo);
    }
    // id still holds the id whose lookup failed, so the message names that view; for example, a
    // missing tv_hide gives the full resource name of R.id.tv_hide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
