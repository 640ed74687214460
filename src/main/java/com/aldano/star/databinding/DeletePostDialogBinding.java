/*
 * Binds the delete_post_dialog layout, a RelativeLayout root holding a title TextView, a
 * LinearLayout, two more TextViews and a plain View, into final fields. Callers either inflate the
 * layout, which forwards the new tree to bind, or call bind on an existing tree. bind either
 * returns a binding with every field set or throws.
 */
package com.aldano.star.databinding;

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

public final class DeletePostDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTvTitle;

  @NonNull
  public final LinearLayout llRoot2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQueding;

  @NonNull
  public final View vBomLine2;

  private DeletePostDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTvTitle, @NonNull LinearLayout llRoot2, @NonNull TextView tvCancel,
      @NonNull TextView tvQueding, @NonNull View vBomLine2) {
    this.rootView = rootView;
    this.dialogTvTitle = dialogTvTitle;
    this.llRoot2 = llRoot2;
    this.tvCancel = tvCancel;
    this.tvQueding = tvQueding;
    this.vBomLine2 = vBomLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletePostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, but with the parent supplied, gives the root layout
    // params that match that parent. Adding it to the parent happens below only on request.
    View root = inflater.inflate(R.layout.delete_post_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletePostDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. When one fails, id still holds the failing resource. For
    // example, if dialog_tv_title and ll_root2 resolve but tv_cancel does not, the message names
    // tv_cancel.
    missingId: {
      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.ll_root2;
      LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_queding;
      TextView tvQueding = ViewBindings.findChildViewById(rootView, id);
      if (tvQueding == null) {
        break missingId;
      }

      id = R.id.v_bom_line2;
      // The declared type here is plain View, so any widget carrying the v_bom_line2 id satisfies
      // this lookup.
      View vBomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBomLine2 == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. A different root type throws ClassCastException
      // instead of the missing-view error.
      return new DeletePostDialogBinding((RelativeLayout) rootView, dialogTvTitle, llRoot2,
          tvCancel, tvQueding, vBomLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
