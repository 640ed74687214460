/*
 * Binds the dialog_updata layout to typed references to its root and eleven child views, so
 * callers can reach the widgets without repeating lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required child by ID in a fixed order and
 * constructs the object only when all of them are found; otherwise it throws with the first
 * missing ID. All references are final and set once, so a binding stays tied to the tree it was
 * built from, and getRoot returns its top view.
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

public final class DialogUpdataBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; bind casts the supplied view to
   * RoundConstraintLayout without a type check.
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogUpdataBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull ImageView ivTop, @NonNull LinearLayout llDownload,
      @NonNull RoundTextView tvCancelUpdate, @NonNull TextView tvDes, @NonNull TextView tvExitApp,
      @NonNull TextView tvTitle, @NonNull RoundTextView tvUpdate, @NonNull TextView tvVersionName) {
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
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make the inflater return the parent instead of the layout
    // root, and bind would then search the wrong view. Passing the parent with false still lets it
    // supply layout params for the root while keeping the root detached.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding over an already inflated view, checking that each child exists in the order
   * listed. When several are absent only the first is reported: if tvDes and tvTitle are both
   * missing, the message names tvDes.
   */
  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID, which is reported below.
    int id;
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

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RoundConstraintLayout.
      return new DialogUpdataBinding((RoundConstraintLayout) rootView, clBottom, downloadProgress,
          downloadText, ivTop, llDownload, tvCancelUpdate, tvDes, tvExitApp, tvTitle, tvUpdate,
          tvVersionName);
    }
    // Turns the numeric ID of the first missing child into its full resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
