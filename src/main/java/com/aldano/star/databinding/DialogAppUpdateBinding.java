/*
 * Binds the dialog_app_update layout into eleven final fields under a RoundConstraintLayout root.
 * The fields include a ProgressBar and its TextView, a download LinearLayout, two RoundTextViews,
 * and a ConstraintLayout. inflate creates the tree and optionally adds it to a parent, then always
 * goes through bind. bind checks every id in order and is the only way to reach the private
 * constructor, so callers never see a partly filled binding. getRoot returns the
 * RoundConstraintLayout itself, so callers can use its own type without a cast.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * The root is typed as the custom RoundConstraintLayout, so getRoot and bind both depend on the
   * layout's outermost element being that class.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RoundTextView tvCancelUpdate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExitApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvUpdate;

  @NonNull
  public final TextView tvVersionName;

  private DialogAppUpdateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull ImageView ivTop, @NonNull LinearLayout llDownload,
      @NonNull RoundTextView tvCancelUpdate, @NonNull TextView tvDes, @NonNull TextView tvExitApp,
      @NonNull TextView tvTitle, @NonNull RoundTextView tvUpdate,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.ivTop = ivTop;
    this.llDownload = llDownload;
    this.tvCancelUpdate = tvCancelUpdate;
    this.tvDes = tvDes;
    this.tvExitApp = tvExitApp;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself and not
    // the parent. That lets bind search from the right view.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eleven lookups run in the order listed, and each failure exits with id naming the view that
    // was not found. For example, if the first seven resolve but tvExitApp is absent, the
    // exception message ends with the full name of tvExitApp. tvTitle, tvUpdate and tvVersionName
    // are then never searched.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tvCancelUpdate;
      // Assigning the generic result to RoundTextView inserts a cast. A view with this id but a
      // different class throws ClassCastException here, not the missing-view exception.
      RoundTextView tvCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUpdate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExitApp;
      TextView tvExitApp = ViewBindings.findChildViewById(rootView, id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      RoundTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // All eleven views are present at this point. The root itself still must be a
      // RoundConstraintLayout, or this cast throws ClassCastException.
      return new DialogAppUpdateBinding((RoundConstraintLayout) rootView, clBottom, downloadProgress,
          downloadText, ivTop, llDownload, tvCancelUpdate, tvDes, tvExitApp, tvTitle, tvUpdate,
          tvVersionName);
    }
    // getResourceName maps the int id to a name of the form package:type/entry, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
