/*
 * Binds the fragment_detail_list layout to typed references to its ConstraintLayout root and eight
 * child views, among them a LandLayoutVideo and several text views. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each child by ID in a fixed order and builds
 * the object only when all of them are present; otherwise it throws an exception naming the first
 * missing ID. The fields are final and set once, so a binding stays tied to the tree it came from.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;
import com.aldano.star.video.LandLayoutVideo;

public final class FragmentDetailListBinding implements ViewBinding {
  /**
   * Top view, exposed only through getRoot; bind casts the supplied view to ConstraintLayout
   * without checking its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomRootView;

  @NonNull
  public final RoundTextView btComment;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  /**
   * Because findChildViewById returns the view typed to this field, the element with this ID must
   * be a LandLayoutVideo or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LandLayoutVideo videoDetail;

  private FragmentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomRootView, @NonNull RoundTextView btComment,
      @NonNull ImageView ivShadow, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvLike, @NonNull TextView tvShare, @NonNull LandLayoutVideo videoDetail) {
    this.rootView = rootView;
    this.bottomRootView = bottomRootView;
    this.btComment = btComment;
    this.ivShadow = ivShadow;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.videoDetail = videoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_detail_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eight children in the order listed, so only the first absent one is reported: if
   * tvLike and videoDetail are both missing, the message names tvLike.
   */
  @NonNull
  public static FragmentDetailListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.bottomRootView;
      ConstraintLayout bottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.btComment;
      RoundTextView btComment = ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.videoDetail;
      LandLayoutVideo videoDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoDetail == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentDetailListBinding((ConstraintLayout) rootView, bottomRootView, btComment,
          ivShadow, tvCollect, tvComment, tvLike, tvShare, videoDetail);
    }
    // Builds the message from the missing ID's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
