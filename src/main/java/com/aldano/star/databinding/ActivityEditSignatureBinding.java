/*
 * Binds the activity_edit_signature layout, whose ConstraintLayout root holds a top title bar, a
 * RoundEditText, a close icon, and texts for length, save status and title. Both inflate overloads
 * end in bind. bind finds the six children by id in declaration order and returns a binding only
 * when every one exists. A missing view makes bind throw a NullPointerException that names the
 * first absent id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundEditText;
import com.aldano.star.R;

public final class ActivityEditSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final RoundEditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTitle, @NonNull RoundEditText etContent,
      @NonNull ImageView ivClose, @NonNull TextView tvContentLength,
      @NonNull TextView tvSaveStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopTitle = clTopTitle;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvContentLength = tvContentLength;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches; the root is returned detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the inflate result equal to the layout root, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.activity_edit_signature, parent, false);
    // A caller passing true must also pass a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSignatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run clTopTitle, etContent, ivClose, tvContentLength, tvSaveStatus, tvTitle. The
    // first null among them ends the block, so later views go unchecked and unreported.
    missingId: {
      id = R.id.clTopTitle;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.etContent;
      RoundEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContentLength;
      TextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      TextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast still needs a ConstraintLayout root, or
      // ClassCastException is thrown.
      return new ActivityEditSignatureBinding((ConstraintLayout) rootView, clTopTitle, etContent,
          ivClose, tvContentLength, tvSaveStatus, tvTitle);
    }
    // Converts the id to its full resource name, so a missing save-status text gives a message
    // ending in ":id/tvSaveStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
