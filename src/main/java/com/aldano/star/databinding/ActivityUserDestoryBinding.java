/*
 * Binds the nine id-bearing views of the activity_user_destory layout: a RoundTextView, a
 * CheckBox, an ImageView and six TextViews under a ConstraintLayout root. Each inflate overload
 * inflates that layout and passes the result to bind. bind finds each view by id in alphabetical
 * order and throws on the first one that is absent. Only then does the private constructor store
 * all nine in final fields, so a built binding never holds a null view.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Created only through bind. The binding keeps no view state of its own, so, for example, the
 * CheckBox's checked state must be read from cbDestroyAgreement each time.
 */
public final class ActivityUserDestoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnDestroyApply;

  @NonNull
  public final CheckBox cbDestroyAgreement;

  @NonNull
  public final ImageView ivDestroyWarn;

  @NonNull
  public final TextView tvDestroyAgree;

  @NonNull
  public final TextView tvDestroyAgreement;

  @NonNull
  public final TextView tvDestroyInfo1;

  @NonNull
  public final TextView tvDestroyInfo2;

  @NonNull
  public final TextView tvDestroyInfo3;

  @NonNull
  public final TextView tvWarn;

  /**
   * tvDestroyInfo1, tvDestroyInfo2, tvDestroyInfo3 and the other TextViews share one type. The
   * argument order in bind must match this list exactly, since a mix-up would compile and silently
   * swap views.
   */
  private ActivityUserDestoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnDestroyApply, @NonNull CheckBox cbDestroyAgreement,
      @NonNull ImageView ivDestroyWarn, @NonNull TextView tvDestroyAgree,
      @NonNull TextView tvDestroyAgreement, @NonNull TextView tvDestroyInfo1,
      @NonNull TextView tvDestroyInfo2, @NonNull TextView tvDestroyInfo3, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnDestroyApply = btnDestroyApply;
    this.cbDestroyAgreement = cbDestroyAgreement;
    this.ivDestroyWarn = ivDestroyWarn;
    this.tvDestroyAgree = tvDestroyAgree;
    this.tvDestroyAgreement = tvDestroyAgreement;
    this.tvDestroyInfo1 = tvDestroyInfo1;
    this.tvDestroyInfo2 = tvDestroyInfo2;
    this.tvDestroyInfo3 = tvDestroyInfo3;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDestoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDestoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_user_destory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDestoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked alphabetically. With both tvDestroyInfo2 and tvWarn absent, the message
      // reports tvDestroyInfo2, the first failure reached.
      id = R.id.btnDestroyApply;
      RoundTextView btnDestroyApply = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroyApply == null) {
        break missingId;
      }

      id = R.id.cbDestroyAgreement;
      CheckBox cbDestroyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbDestroyAgreement == null) {
        break missingId;
      }

      id = R.id.ivDestroyWarn;
      ImageView ivDestroyWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivDestroyWarn == null) {
        break missingId;
      }

      id = R.id.tvDestroyAgree;
      TextView tvDestroyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAgree == null) {
        break missingId;
      }

      id = R.id.tvDestroyAgreement;
      TextView tvDestroyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAgreement == null) {
        break missingId;
      }

      id = R.id.tvDestroyInfo1;
      TextView tvDestroyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyInfo1 == null) {
        break missingId;
      }

      id = R.id.tvDestroyInfo2;
      TextView tvDestroyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyInfo2 == null) {
        break missingId;
      }

      id = R.id.tvDestroyInfo3;
      TextView tvDestroyInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyInfo3 == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityUserDestoryBinding((ConstraintLayout) rootView, btnDestroyApply,
          cbDestroyAgreement, ivDestroyWarn, tvDestroyAgree, tvDestroyAgreement, tvDestroyInfo1,
          tvDestroyInfo2, tvDestroyInfo3, tvWarn);
    }
    // id still holds the lookup that failed when the block was left, so its resource name
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
