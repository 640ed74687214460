/*
 * Binds the activity_edit_nickname layout: a ConstraintLayout root with a top title bar, a
 * RoundEditText, a close icon, and texts for length, save status and title. inflate creates the
 * tree and hands its root to bind. bind resolves the six children by id in a fixed order and
 * builds the binding only if all are present. Otherwise it throws, naming the first missing id by
 * its resource name.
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

public final class ActivityEditNicknameBinding implements ViewBinding {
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

  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the caller is responsible for placing getRoot() in the
    // window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params, so inflate returns the new root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    // When true, parent must be non-null because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so whichever lookup fails leaves its id for the
    // error. With etContent and tvTitle both absent, etContent is reported because it is checked
    // first.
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

      // The root must be a ConstraintLayout for this cast; if it is not, ClassCastException is
      // thrown even though every child was found.
      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, clTopTitle, etContent,
          ivClose, tvContentLength, tvSaveStatus, tvTitle);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
