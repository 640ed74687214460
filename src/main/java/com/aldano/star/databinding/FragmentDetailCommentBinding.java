/*
 * Wraps the layout fragment_detail_comment in a binding with a ConstraintLayout root and three
 * children, one of which is itself a ConstraintLayout. inflate creates the tree and hands it to
 * bind. bind resolves bottomComment, bottomRootView and ivShadow in that order and calls the
 * constructor only after all three succeed. The first failure throws a NullPointerException naming
 * the absent id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class FragmentDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bottomComment;

  /**
   * A nested ConstraintLayout found by id beneath the root. It is a separate view from rootView,
   * which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout bottomRootView;

  @NonNull
  public final ImageView ivShadow;

  private FragmentDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bottomComment, @NonNull ConstraintLayout bottomRootView,
      @NonNull ImageView ivShadow) {
    this.rootView = rootView;
    this.bottomComment = bottomComment;
    this.bottomRootView = bottomRootView;
    this.ivShadow = ivShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. A true attachToParent then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCommentBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bottomComment;
      RoundTextView bottomComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomComment == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      // The lookup searches beneath rootView, so the root itself cannot satisfy this id even
      // though it is also a ConstraintLayout.
      ConstraintLayout bottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      return new FragmentDetailCommentBinding((ConstraintLayout) rootView, bottomComment,
          bottomRootView, ivShadow);
    }
    // id still holds the last id assigned inside the block, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
