/*
 * Holds typed references to the views of the pop_live_input layout: a text input, a send control,
 * two icons, a thumbnail and a shadow line. Both inflate overloads end in bind, and callers can
 * also call bind directly on an existing tree. bind builds the instance only when all six children
 * are found.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class PopLiveInputBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText etPopInput;

  @NonNull
  public final RoundTextView ibPopSend;

  @NonNull
  public final AppCompatImageView ivCommentEmoji;

  @NonNull
  public final AppCompatImageView ivCommentImage;

  @NonNull
  public final RoundedImageView ivCommentThumb;

  @NonNull
  public final View lineShadow;

  private PopLiveInputBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText etPopInput, @NonNull RoundTextView ibPopSend,
      @NonNull AppCompatImageView ivCommentEmoji, @NonNull AppCompatImageView ivCommentImage,
      @NonNull RoundedImageView ivCommentThumb, @NonNull View lineShadow) {
    this.rootView = rootView;
    this.etPopInput = etPopInput;
    this.ibPopSend = ibPopSend;
    this.ivCommentEmoji = ivCommentEmoji;
    this.ivCommentImage = ivCommentImage;
    this.ivCommentThumb = ivCommentThumb;
    this.lineShadow = lineShadow;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLiveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters while still
    // returning the inflated root. Passing true would return the parent, which bind could not cast
    // to the root type. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLiveInputBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break from any step leaves the missing view's ID here for
    // the message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. If et_pop_input exists but
      // ib_pop_send does not, id equals R.id.ib_pop_send at the break, and the later four IDs are
      // never searched.
      id = R.id.et_pop_input;
      EditText etPopInput = ViewBindings.findChildViewById(rootView, id);
      if (etPopInput == null) {
        break missingId;
      }

      id = R.id.ib_pop_send;
      RoundTextView ibPopSend = ViewBindings.findChildViewById(rootView, id);
      if (ibPopSend == null) {
        break missingId;
      }

      id = R.id.ivCommentEmoji;
      AppCompatImageView ivCommentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentEmoji == null) {
        break missingId;
      }

      id = R.id.ivCommentImage;
      AppCompatImageView ivCommentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImage == null) {
        break missingId;
      }

      id = R.id.ivCommentThumb;
      RoundedImageView ivCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumb == null) {
        break missingId;
      }

      id = R.id.lineShadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast throws ClassCastException if the root
      // is not a RoundConstraintLayout.
      return new PopLiveInputBinding((RoundConstraintLayout) rootView, etPopInput, ibPopSend,
          ivCommentEmoji, ivCommentImage, ivCommentThumb, lineShadow);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
