/*
 * Holds typed references to the views of the activity_feedback layout, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which finds
 * each required child by id and only then runs the private constructor. The returned object does
 * not change: every field is final and set once, and getRoot hands back the same ConstraintLayout
 * that bind was given.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundEditText;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The layout's top view is private, so callers reach it only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws before the
   * constructor runs if any of these views cannot be found.
   */
  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final RoundEditText etContact;

  @NonNull
  public final EditText etQuestionContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivSourceIcon;

  @NonNull
  public final RoundLinearLayout llSelectSource;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final AppCompatTextView tvPictureCount;

  @NonNull
  public final AppCompatTextView tvPictureHint;

  @NonNull
  public final AppCompatTextView tvPictureTitle;

  @NonNull
  public final AppCompatTextView tvQuestionCount;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvSourceName;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that bind is the only way to build an instance; that is what keeps the non-null
   * guarantee on every field.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTitle, @NonNull RoundEditText etContact,
      @NonNull EditText etQuestionContent, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivSourceIcon, @NonNull RoundLinearLayout llSelectSource,
      @NonNull LinearLayoutCompat llSubmit, @NonNull RecyclerView rvPicture,
      @NonNull AppCompatTextView tvPictureCount, @NonNull AppCompatTextView tvPictureHint,
      @NonNull AppCompatTextView tvPictureTitle, @NonNull AppCompatTextView tvQuestionCount,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvSourceName,
      @NonNull RoundTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopTitle = clTopTitle;
    this.etContact = etContact;
    this.etQuestionContent = etQuestionContent;
    this.ivClose = ivClose;
    this.ivSourceIcon = ivSourceIcon;
    this.llSelectSource = llSelectSource;
    this.llSubmit = llSubmit;
    this.rvPicture = rvPicture;
    this.tvPictureCount = tvPictureCount;
    this.tvPictureHint = tvPictureHint;
    this.tvPictureTitle = tvPictureTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSourceName = tvSourceName;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument overload when the view will go into a known ViewGroup.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params for the root, but
    // attach is left false so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, the parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first required view that is missing, and the
   * passed view must itself be a ConstraintLayout or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first one not found. For example, if both etContact and tvTitle are absent, the
    // message names etContact because its check comes first.
    missingId: {
      id = R.id.clTopTitle;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.etContact;
      RoundEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etQuestionContent;
      EditText etQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSourceIcon;
      RoundedImageView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.llSelectSource;
      RoundLinearLayout llSelectSource = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSource == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.tvPictureCount;
      AppCompatTextView tvPictureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureCount == null) {
        break missingId;
      }

      id = R.id.tvPictureHint;
      AppCompatTextView tvPictureHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureHint == null) {
        break missingId;
      }

      id = R.id.tvPictureTitle;
      AppCompatTextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      AppCompatTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      AppCompatTextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so no partly filled binding is ever
      // returned.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clTopTitle, etContact,
          etQuestionContent, ivClose, ivSourceIcon, llSelectSource, llSubmit, rvPicture,
          tvPictureCount, tvPictureHint, tvPictureTitle, tvQuestionCount, tvQuestionTitle,
          tvSourceName, tvSubmit, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
