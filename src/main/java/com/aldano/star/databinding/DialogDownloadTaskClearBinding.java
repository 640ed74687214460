/*
 * Gives typed access to the five child views of the dialog_download_task_clear layout, whose root
 * is a RoundConstraintLayout. A caller either inflates the layout through an inflate overload or
 * hands an existing root to bind. Either way, bind resolves every child in a fixed order and
 * constructs the binding only when all five are found. Otherwise it throws and no partial binding
 * is returned.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogDownloadTaskClearBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final RoundTextView tvClearComplete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadTaskClearBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvClearAll,
      @NonNull RoundTextView tvClearComplete, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClearAll = tvClearAll;
    this.tvClearComplete = tvClearComplete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTaskClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTaskClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that the root's layout params come from it.
    // Attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_download_task_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadTaskClearBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit point: any failed lookup breaks out with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      AppCompatTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvClearComplete;
      RoundTextView tvClearComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvClearComplete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundConstraintLayout; any other root type causes
      // a ClassCastException here.
      return new DialogDownloadTaskClearBinding((RoundConstraintLayout) rootView, ivClose,
          tvClearAll, tvClearComplete, tvContent, tvTitle);
    }
    // getResourceName maps, for example, R.id.tvContent to its full package:type/entry name, so
    // the NullPointerException reports which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
